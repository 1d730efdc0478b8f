/*
 * Single-method contract for one cart action: handle acts on the given goods, using the waiter
 * view for UI and controllers.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public interface GoodsHandler {
    void handle(IGoods goods, CartWaiterContract.CartView waiter);
}
