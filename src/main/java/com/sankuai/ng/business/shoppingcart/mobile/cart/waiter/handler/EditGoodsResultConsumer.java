/*
 * Bridges a picker result back to EditGoodsHandler.onEditGoodsResult, keeping the goods as they
 * were before editing so that the handler can compare them with the edited result.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.CartWaiterContract;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Consumer;

class EditGoodsResultConsumer implements Consumer {
    private final IGoods goods;
    private final CartWaiterContract.CartView waiter;

    public EditGoodsResultConsumer(IGoods goods, CartWaiterContract.CartView waiter) {
        this.goods = goods;
        this.waiter = waiter;
    }

    @Override
    public void accept(Object goods) throws Exception {
        // The field this.goods is the original item; the parameter goods is the edited result the
        // stream emitted.
        EditGoodsHandler.onEditGoodsResult(this.goods, this.waiter, (IGoods) goods);
    }
}
