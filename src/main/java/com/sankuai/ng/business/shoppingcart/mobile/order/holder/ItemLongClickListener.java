/*
 * Long-click listener holding a single BaseOrderItemHolder; every long click is passed to its
 * handleLongClick, and that result is returned as the consumed flag.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.holder;

import android.view.View;

/**
 * 长按时交给条目的点击监听处理
 */
class ItemLongClickListener implements View.OnLongClickListener {
    private final BaseOrderItemHolder itemHolder;

    public ItemLongClickListener(BaseOrderItemHolder itemHolder) {
        this.itemHolder = itemHolder;
    }

    @Override
    public boolean onLongClick(View v) {
        return itemHolder.handleLongClick(v);
    }
}
