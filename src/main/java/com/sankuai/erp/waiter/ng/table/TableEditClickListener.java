/*
 * Binds one table to a view's click: each tap passes that table and the tapped view to the
 * fragment's onClearTableClick, unless a hot patch registered on patchRedirect handles the call.
 */
package com.sankuai.erp.waiter.ng.table;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;

public final class TableEditClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final TableFragment fragment;
    private final TableInfo tableInfo;

    public TableEditClickListener(TableFragment fragment, TableInfo tableInfo) {
        this.fragment = fragment;
        this.tableInfo = tableInfo;
    }

    @Override
    public void onClick(View v) {
        // If PatchProxy.isSupport finds a patch for this method, accessDispatch runs it in place
        // of the body and the fragment is skipped.
        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "29bacb98701f60c465d1fc50bd6a24cb",
                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "29bacb98701f60c465d1fc50bd6a24cb",
                    new Class[]{View.class}, Void.TYPE);
        } else {
            fragment.onClearTableClick(tableInfo, v);
        }
    }
}
