/*
 * Binds one table to a view's click: each tap hands that table and the tapped view to the
 * fragment's onPrintClick, unless a hot patch registered on patchRedirect takes the call instead.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

public final class TableCheckoutClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final TableFragment fragment;
    private final TableInfo tableInfo;

    public TableCheckoutClickListener(TableFragment fragment, TableInfo tableInfo) {
        this.fragment = fragment;
        this.tableInfo = tableInfo;
    }

    @Override
    public void onClick(View v) {
        // When PatchProxy.isSupport reports a patch for this method, accessDispatch runs it and
        // the fragment is never called for this tap.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "69254d471bbc72588977992e632f370f",
                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "69254d471bbc72588977992e632f370f",
                    new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onPrintClick(tableInfo, v);
        }
    }
}
