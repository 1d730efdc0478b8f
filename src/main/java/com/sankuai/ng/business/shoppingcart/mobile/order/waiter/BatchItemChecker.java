/*
 * Stateless and shared through INSTANCE. It casts each stream element to BatchSelectGoodsItem and
 * forwards it to the static WaiterOrderDetailPresenter.checkBatchItem, without any presenter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class BatchItemChecker implements Consumer {
    public static final BatchItemChecker INSTANCE = new BatchItemChecker();

    public BatchItemChecker() {
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.checkBatchItem((BatchSelectGoodsItem) obj);
    }
}
