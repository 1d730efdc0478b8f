/*
 * Click handler for one filter row: hands the int it was built with back to
 * TableFilterWidget.onItemClick, which selects that status.
 */
package com.sankuai.erp.waiter.ng.table.filter;

import android.view.View;

public final class TableFilterClickListener implements View.OnClickListener {

    private final TableFilterWidget widget;
    private final int position;

    public TableFilterClickListener(TableFilterWidget widget, int adapterPosition) {
        this.widget = widget;
        this.position = adapterPosition;
    }

    @Override
    public void onClick(View view) {
        widget.onItemClick(position, view);
    }
}
