/*
 * Captures a presenter, an IDiscountCheckService, a GoodsRemoveCheckParam and one IGoods at
 * construction. When subscribe is called, it forwards all four plus the received emitter to
 * WaiterOrderDetailPresenter.access$15500, which decides what the emitter gets. This class emits
 * nothing itself, and every subscription checks the same goods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.discount.common.bean.GoodsRemoveCheckParam;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

class DiscountRemoveSubscriber implements io.reactivex.ac {
    private final WaiterOrderDetailPresenter owner;
    private final IDiscountCheckService checkService;
    private final GoodsRemoveCheckParam checkParam;
    private final IGoods goods;

    public DiscountRemoveSubscriber(WaiterOrderDetailPresenter owner, IDiscountCheckService checkService, GoodsRemoveCheckParam checkParam, IGoods goods) {
        this.owner = owner;
        this.checkService = checkService;
        this.checkParam = checkParam;
        this.goods = goods;
    }

    @Override
    public void subscribe(io.reactivex.ab emitter) {
        WaiterOrderDetailPresenter.access$15500(owner, checkService, checkParam, goods, emitter);
    }
}
