/*
 * Click handler that passes only the fragment and the clicked view to
 * TableMainFragment.access$15200. No table data is bound.
 */
package com.sankuai.ng.mobile.table;

import android.view.View;

class TableMainClickListener implements android.view.View.OnClickListener {
    private final TableMainFragment tableItems;

    public TableMainClickListener(final TableMainFragment tableItems) {
        this.tableItems = tableItems;
    }

    @Override
    public void onClick(final View view) {
        TableMainFragment.access$15200(this.tableItems, view);
    }
}
