/*
 * RxJava mapper bound to one presenter and one IGoods; each Boolean is passed with both to
 * WaiterOrderDetailPresenter.access$14500, and that call's return is the mapped value.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.functions.Function;

class GoodsCheckMapper implements Function<Boolean, Object> {
    private final WaiterOrderDetailPresenter owner;
    private final IGoods goods;

    public GoodsCheckMapper(WaiterOrderDetailPresenter owner, IGoods goods) {
        this.owner = owner;
        this.goods = goods;
    }

    @Override
    public Object apply(Boolean t) {
        return WaiterOrderDetailPresenter.access$14500(owner, goods, t);
    }
}
