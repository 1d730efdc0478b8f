/*
 * Binds TableFragment's view fields to views in its layout by id, and clears them again when
 * unbound, in the form ButterKnife's Unbinder expects. The constructor looks up each id under the
 * given root view and assigns the matching fragment field. unbind nulls the same fields and drops
 * the fragment reference, and a second unbind throws. Each id-to-field pair appears in both
 * methods, so a field added to or removed from one must change in the other too.
 */
package com.sankuai.erp.waiter.ng.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.base.TableRecyclerView;
import com.sankuai.erp.waiter.ng.table.filter.TableFilterWidget;

public class TableFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null only between a completed bind and unbind. Null marks the bindings as cleared.
     */
    private TableFragment fragment;

    @UiThread
    public TableFragment_ViewBinding(TableFragment tableFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{tableFragment, view}, this, changeQuickRedirect, false, "f6ab2e72c96ed6a783bbe81cfc8aa79d", 4611686018427387904L, new Class[]{TableFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tableFragment, view}, this, changeQuickRedirect, false, "f6ab2e72c96ed6a783bbe81cfc8aa79d", new Class[]{TableFragment.class, View.class}, Void.TYPE);
            // The patched path returns before the fragment is stored, so a later unpatched unbind
            // would throw.
            return;
        }
        this.fragment = tableFragment;
        // findRequiredViewAsType throws if the id is missing under the root or the view has
        // another type. The quoted field name appears in that error.
        tableFragment.mTableRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view_table, "field 'mTableRecyclerView'", TableRecyclerView.class);
        tableFragment.emptyViewStub = Utils.findRequiredViewAsType(view, R.id.rl_empty_view, "field 'emptyViewStub'", ViewStub.class);
        // Untyped lookup, so this field and the next two receive plain Views.
        tableFragment.viewOffline = Utils.findRequiredView(view, R.id.view_offline, "field 'viewOffline'");
        // The field and id names differ here and on the next line. Keep each id paired with its
        // field exactly as written.
        tableFragment.viewManageTable = Utils.findRequiredView(view, R.id.iv_toolbar_right_text, "field 'viewManageTable'");
        tableFragment.viewMenu = Utils.findRequiredView(view, R.id.iv_toolbar_back, "field 'viewMenu'");
        tableFragment.indicatorView = Utils.findRequiredViewAsType(view, R.id.rv_indicator, "field 'indicatorView'", RecyclerView.class);
        tableFragment.loadingView = Utils.findRequiredViewAsType(view, R.id.view_loading, "field 'loadingView'", ContentLoadingProgressBar.class);
        tableFragment.tableFilterView = Utils.findRequiredViewAsType(view, R.id.view_table_filter, "field 'tableFilterView'", TableFilterWidget.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dedac91607594cd70e803911084cc414", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dedac91607594cd70e803911084cc414", new Class[0], Void.TYPE);
            return;
        }
        TableFragment tableFragment = this.fragment;
        // A second unbind, or one after a patched bind, finds null and fails fast.
        if (tableFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the binding stops referencing the fragment before its fields are
        // released.
        this.fragment = null;
        // Nulling each bound field means the fragment no longer holds these views after unbind.
        tableFragment.mTableRecyclerView = null;
        tableFragment.emptyViewStub = null;
        tableFragment.viewOffline = null;
        tableFragment.viewManageTable = null;
        tableFragment.viewMenu = null;
        tableFragment.indicatorView = null;
        tableFragment.loadingView = null;
        tableFragment.tableFilterView = null;
    }
}
