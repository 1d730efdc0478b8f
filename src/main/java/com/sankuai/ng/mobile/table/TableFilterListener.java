/*
 * Filter listener that calls the fragment's refreshTableFilter directly each time the filter
 * widget reports a change.
 */
package com.sankuai.ng.mobile.table;

import com.sankuai.ng.mobile.table.filter.TableFilterWidget;

class TableFilterListener implements TableFilterWidget.FilterChangeListener {
    private final TableMainFragment tableItems;

    public TableFilterListener(final TableMainFragment tableItems) {
        this.tableItems = tableItems;
    }

    @Override
    public void onFilterChanged() {
        this.tableItems.refreshTableFilter();
    }
}
