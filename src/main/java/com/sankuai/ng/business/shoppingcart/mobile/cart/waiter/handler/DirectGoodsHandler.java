/*
 * Forwards a tapped cart item straight to the view's goods-click handling, with no data fetch and
 * no cart change.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class DirectGoodsHandler implements GoodsHandler {

    @Override
    public void handle(IGoods goods, CartWaiterContract.CartView view) {
        view.getView().onGoodsClick(goods);
    }

}
