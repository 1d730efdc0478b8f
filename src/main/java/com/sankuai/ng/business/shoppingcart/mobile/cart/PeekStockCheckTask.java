/*
 * CartNumberPeekListener 在 ACTION_RETRY 时投递的任务：运行时按可售库存压低输入框里的数量。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;

/**
 * Captures the listener, quantity and dialog at construction and, when run, forwards them to the
 * static CartNumberPeekListener.applyStockLimit; it holds no other state.
 */
class PeekStockCheckTask implements Runnable {
    private final CartNumberPeekListener owner;
    private final double quantity;
    private final NumberInputDialog dialog;

    public PeekStockCheckTask(CartNumberPeekListener owner, double quantity, NumberInputDialog dialog) {
        this.owner = owner;
        this.quantity = quantity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // All three captured values are passed on unchanged.
        CartNumberPeekListener.applyStockLimit(owner, quantity, dialog);
    }
}
