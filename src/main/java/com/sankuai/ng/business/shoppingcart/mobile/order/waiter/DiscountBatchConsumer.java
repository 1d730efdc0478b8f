/*
 * Stream consumer that casts each element to BatchSelectGoodsItem and passes it to
 * WaiterOrderDetailPresenter.checkCustomDiscount. The call also gets the presenter and
 * IDiscountCheckService captured at construction.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class DiscountBatchConsumer implements Consumer {
    /**
     * Kept for the consumer's lifetime, so all items visited by one forEach share the same
     * discount check service instance.
     */
    private final IDiscountCheckService discountCheckService;
    private final WaiterOrderDetailPresenter presenter;

    public DiscountBatchConsumer(WaiterOrderDetailPresenter waiterOrderDetailPresenter, IDiscountCheckService iDiscountCheckService) {
        this.presenter = waiterOrderDetailPresenter;
        this.discountCheckService = iDiscountCheckService;
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.checkCustomDiscount(this.presenter, this.discountCheckService, (BatchSelectGoodsItem) obj);
    }
}
