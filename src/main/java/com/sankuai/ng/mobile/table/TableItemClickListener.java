/*
 * Click handler for a table item. It forwards the fragment, the table bound when the handler was
 * created and the clicked view to TableMainFragment.access$17700.
 */
package com.sankuai.ng.mobile.table;

import android.view.View;

import com.sankuai.ng.business.table.common.bean.TableTO;

class TableItemClickListener implements android.view.View.OnClickListener {
    private final TableMainFragment tableItems;
    private final TableTO tableTO;

    public TableItemClickListener(final TableMainFragment tableItems, final TableTO tableTO) {
        this.tableItems = tableItems;
        this.tableTO = tableTO;
    }

    @Override
    public void onClick(final View view) {
        TableMainFragment.access$17700(this.tableItems, this.tableTO, view);
    }
}
