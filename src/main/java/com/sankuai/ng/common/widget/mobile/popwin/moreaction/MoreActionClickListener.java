/*
 * Remembers the adapter and the item bound to one cell, and on tap passes both, with the view, to
 * the adapter's dispatchClick.
 */
package com.sankuai.ng.common.widget.mobile.popwin.moreaction;

import android.view.View;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

class MoreActionClickListener implements View.OnClickListener {

    private final MoreActionAdapter adapter;
    private final MoreActionItem item;

    public MoreActionClickListener(MoreActionAdapter adapter, MoreActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchClick(item, v);
    }
}
