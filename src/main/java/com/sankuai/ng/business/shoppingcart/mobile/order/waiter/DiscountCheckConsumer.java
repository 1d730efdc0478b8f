/*
 * Stream consumer that casts each element to BatchSelectGoodsItem and hands it to
 * WaiterOrderDetailPresenter.checkDiscountConfirm. The call also gets the presenter and
 * IDiscountCheckService fixed at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class DiscountCheckConsumer implements Consumer {
    /**
     * Held for the consumer's lifetime rather than passed per element, so every item in one pass
     * is checked against the same service instance.
     */
    private final IDiscountCheckService discountCheckService;
    private final WaiterOrderDetailPresenter presenter;

    public DiscountCheckConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter, IDiscountCheckService iDiscountCheckService) {
        this.presenter = waiterOrderDetailPresenter;
        this.discountCheckService = iDiscountCheckService;
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.checkDiscountConfirm(this.presenter, this.discountCheckService, (BatchSelectGoodsItem) obj);
    }
}
