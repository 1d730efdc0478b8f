/*
 * Binds one table and one table view object to a view's click: each tap passes both, plus the
 * tapped view, to the fragment's onCancelOrderClick, unless a hot patch registered on
 * patchRedirect handles the call.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;

public final class TableSharedClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private final NgTableVO tableVO;
    private final TableInfo tableInfo;
    private final TableFragment fragment;

    /**
     * The TableInfo and NgTableVO are captured separately and forwarded together, so the fragment
     * receives both forms of the table on each tap.
     */
    public TableSharedClickListener(TableFragment fragment, TableInfo tableInfo, NgTableVO tableVO) {
        this.fragment = fragment;
        this.tableInfo = tableInfo;
        this.tableVO = tableVO;
    }

    @Override
    public void onClick(View v) {
        // If PatchProxy.isSupport finds a patch for this method, accessDispatch runs it instead
        // and the fragment is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e0000049b8d0fba9a2a9572a60c4d00b",
                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e0000049b8d0fba9a2a9572a60c4d00b",
                    new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onCancelOrderClick(tableInfo, tableVO, v);
        }
    }
}
