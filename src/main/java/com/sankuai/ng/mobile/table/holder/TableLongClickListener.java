/*
 * Passes a long press to the holder's handleLongClick and returns its result, so the press is
 * always consumed.
 */
package com.sankuai.ng.mobile.table.holder;

import android.view.View;

class TableLongClickListener implements View.OnLongClickListener {

    private final TableHolder2 holder;

    public TableLongClickListener(TableHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        return holder.handleLongClick(v);
    }
}
