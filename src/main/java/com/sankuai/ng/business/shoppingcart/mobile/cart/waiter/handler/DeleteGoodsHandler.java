/*
 * Passes deletion of the chosen goods straight to the waiter's goods controller; HandlerFactory
 * creates it through its default constructor.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class DeleteGoodsHandler implements GoodsHandler {
    @Override
    public void handle(IGoods goods, CartWaiterContract.CartView waiter) {
        waiter.getGoodsController().deleteGoods(goods);
    }
}
