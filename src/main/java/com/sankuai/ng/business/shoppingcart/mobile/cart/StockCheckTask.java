/*
 * Runnable posted by CartWeightInputValidator on ACTION_RETRY. When run, it clamps the captured
 * quantity to available stock through that validator.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

class StockCheckTask implements Runnable {
    private final CartWeightInputValidator owner;
    private final double quantity;

    public StockCheckTask(final CartWeightInputValidator owner, final double quantity) {
        this.owner = owner;
        this.quantity = quantity;
    }

    @Override
    public void run() {
        this.owner.clampToStock(this.quantity);
    }
}
