/*
 * Click listener bound to one TableInfo, so each table's view reports which table was tapped. The
 * listener forwards that table and the clicked view to TableFragment.onLoadOrderClick. A new
 * instance is needed per table, unlike the shared listeners.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

/**
 * 餐桌操作事件
 */
public final class TableInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TableFragment fragment;
    /**
     * This is the table reported on every click, whichever view the listener is attached to.
     */
    private final TableInfo tableInfo;

    public TableInfoClickListener(TableFragment fragment, TableInfo tableInfo) {
        this.fragment = fragment;
        this.tableInfo = tableInfo;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d54952ed07f18062c31842dbcea7ca7b", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d54952ed07f18062c31842dbcea7ca7b", new Class[]{View.class}, void.class);
            return;
        }
        // The table comes from the constructor and the view from the click, so attaching one
        // listener to several views still names the same table.
        fragment.onLoadOrderClick(tableInfo, v);
    }
}
