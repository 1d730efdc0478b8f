/*
 * Forwards a row click to its widget. position holds the row's filter value, set in bindItem, not
 * an index.
 */
package com.sankuai.ng.mobile.table.filter;

import android.view.View;

class FilterItemClickListener implements View.OnClickListener {

    private final TableFilterWidget owner;
    private final int position;

    public FilterItemClickListener(TableFilterWidget owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClicked(position, v);
    }
}
