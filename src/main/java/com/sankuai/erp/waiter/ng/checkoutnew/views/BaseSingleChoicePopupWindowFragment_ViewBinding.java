/*
 * Connects a popup fragment's views to its fields and its cancel click to its onClick handler. The
 * constructor looks up the title layout, list view and cancel text view in the given root view and
 * stores them on the target. It then installs a debouncing click listener on the cancel view, and
 * unbind later reverses each of these steps. The binding holds the target and the cancel view
 * between those two calls, and unbind may succeed only once.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.DishTitleLayout;

public class BaseSingleChoicePopupWindowFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private BaseSingleChoicePopupWindowFragment target;
    /**
     * Kept so that unbind can detach the click listener from the same view it was set on.
     */
    private View tvCancelView;

    @UiThread
    public BaseSingleChoicePopupWindowFragment_ViewBinding(final BaseSingleChoicePopupWindowFragment target, View source) {
        // When isSupport reports a registered patch, PatchProxy runs it instead and the rest of
        // the body is skipped; every method below opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "36b177a2327be459721ca4f15ae08a90", 4611686018427387904L, new Class[]{BaseSingleChoicePopupWindowFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "36b177a2327be459721ca4f15ae08a90", new Class[]{BaseSingleChoicePopupWindowFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type, so a layout without these ids fails here rather than at first use.
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", DishTitleLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to doClick,
        // which hands it to the target's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "85998cbf1fbdf95eada8e463c7e05999", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "85998cbf1fbdf95eada8e463c7e05999", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "616e95e412c9c47bec4de11d584aa144", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "616e95e412c9c47bec4de11d584aa144", new Class[0], Void.TYPE);
            return;
        }
        // Clearing this.target before anything else makes a second unbind hit the null check and
        // throw instead of running twice.
        BaseSingleChoicePopupWindowFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitleLayout = null;
        target.mListView = null;
        target.mTvCancel = null;

        // Removing the listener drops the anonymous class's reference to the target fragment.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
