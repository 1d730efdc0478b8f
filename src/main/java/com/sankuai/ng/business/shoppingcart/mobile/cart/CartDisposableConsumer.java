/*
 * Consumer holding one goods item and a quantity, but no presenter. Each value is cast to
 * io.reactivex.disposables.b and passed with them to the static BaseCartPresenter.handleSubscribe.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Consumer;

class CartDisposableConsumer implements Consumer {
    private final IGoods goods;
    private final double quantity;

    public CartDisposableConsumer(final IGoods goods, final double quantity) {
        this.goods = goods;
        this.quantity = quantity;
    }

    @Override
    public void accept(final Object o) {
        BaseCartPresenter.handleSubscribe(this.goods, this.quantity, (io.reactivex.disposables.b) o);
    }
}
