/*
 * Stateless stream consumer shared through INSTANCE. For every element it casts to
 * BatchSelectGoodsItem and calls the static WaiterOrderDetailPresenter.refreshBatchItem, with no
 * presenter or other state.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.annimon.stream.function.Consumer;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class BatchItemRefresher implements Consumer {
    public static final BatchItemRefresher INSTANCE = new BatchItemRefresher();

    public BatchItemRefresher() {
    }

    @Override // com.annimon.stream.function.Consumer
    public void accept(Object obj) {
        WaiterOrderDetailPresenter.refreshBatchItem((BatchSelectGoodsItem) obj);
    }
}
