/*
 * Binds the fragment's views from the inflated layout and wires the save button, using
 * ButterKnife's helpers. The constructor looks up both RecyclerViews and the save button by id,
 * puts the lists into the fragment's fields and routes debounced clicks to onSave. unbind clears
 * those fields and the click listener, and it may run only once. Both methods first ask PatchProxy
 * whether a replacement is registered in quickRedirect, and if one is, they dispatch to it and
 * return without doing their own work.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.base.TableRecyclerView;

public class TableManagerFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    private TableManagerFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View saveButton;

    @UiThread
    public TableManagerFragment_ViewBinding(final TableManagerFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "d3928a76054acc95f97fda2b87c61a40",
                4611686018427387904L, new Class[]{TableManagerFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false,
                    "d3928a76054acc95f97fda2b87c61a40", new Class[]{TableManagerFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // string names the field in that error.
        target.mTableRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_table, "field 'mTableRecyclerView'", TableRecyclerView.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'indicatorView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
        saveButton = view;
        // The debouncing listener ignores a click that arrives too soon after the previous one, so
        // one tap does not run onSave twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9af1a06f6f787b5b7a6862adc854da81", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9af1a06f6f787b5b7a6862adc854da81", new Class[0], Void.TYPE);
            return;
        }
        TableManagerFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTableRecyclerView = null;
        target.indicatorView = null;

        // Removing the listener stops the button from calling onSave on a fragment whose views
        // have been unbound.
        saveButton.setOnClickListener(null);
        saveButton = null;

    }
}
