/*
 * Receives the goods chosen in the temp-goods picker and hands them, cast to IGoods, to
 * EditGoodsHandler.updateTempGoods together with the waiter captured at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Consumer;

class TempGoodsUpdateConsumer implements Consumer {
    private final CartWaiterContract.CartView waiter;

    public TempGoodsUpdateConsumer(CartWaiterContract.CartView waiter) {
        this.waiter = waiter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        EditGoodsHandler.updateTempGoods(waiter, (IGoods) obj);
    }
}
