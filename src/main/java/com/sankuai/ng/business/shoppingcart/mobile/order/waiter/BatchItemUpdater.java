/*
 * Stateless and shared through INSTANCE. Each stream element is cast to BatchSelectGoodsItem and
 * handed to the static WaiterOrderDetailPresenter.updateBatchItem, and no presenter instance is
 * captured.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class BatchItemUpdater implements Consumer {
    public static final BatchItemUpdater INSTANCE = new BatchItemUpdater();

    public BatchItemUpdater() {
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.updateBatchItem((BatchSelectGoodsItem) obj);
    }
}
