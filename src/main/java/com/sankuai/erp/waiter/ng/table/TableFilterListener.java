/*
 * Listens for TableFilterWidget changes and asks the bound TableFragment to refresh its filtering.
 * The callback has no arguments, so the fragment must read the current filter state itself.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.table.filter.TableFilterWidget;

/**
 * 餐桌过滤器监听器
 */
public final class TableFilterListener implements TableFilterWidget.OnFilterChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;

    public TableFilterListener(TableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterChanged() {
        // A patch, if present, replaces the refresh entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea6cc8f214fd9f349d3eebb91457b486", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea6cc8f214fd9f349d3eebb91457b486", new Class[0], void.class);
            return;
        }
        // Each change notification triggers one refresh; changes are neither coalesced nor
        // debounced here.
        fragment.refreshFilter();
    }
}
