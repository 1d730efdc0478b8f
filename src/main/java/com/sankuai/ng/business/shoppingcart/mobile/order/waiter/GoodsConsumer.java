/*
 * RxJava consumer of GoodsSelection values; each selection is handed, along with the presenter
 * given at construction, to WaiterOrderDetailPresenter.access$16900.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;

import io.reactivex.functions.Consumer;

class GoodsConsumer implements Consumer<GoodsSelection> {
    private final WaiterOrderDetailPresenter owner;

    public GoodsConsumer(WaiterOrderDetailPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void accept(GoodsSelection goodsSelection) throws Exception {
        WaiterOrderDetailPresenter.access$16900(owner, goodsSelection);
    }
}
