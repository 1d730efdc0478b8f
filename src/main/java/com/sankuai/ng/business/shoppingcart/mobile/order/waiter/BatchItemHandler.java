/*
 * Stateless stream consumer shared through INSTANCE. It casts each element to BatchSelectGoodsItem
 * and passes it to the static WaiterOrderDetailPresenter.handleBatchItem, holding no presenter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class BatchItemHandler implements Consumer {
    public static final BatchItemHandler INSTANCE = new BatchItemHandler();

    public BatchItemHandler() {
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.handleBatchItem((BatchSelectGoodsItem) obj);
    }
}
