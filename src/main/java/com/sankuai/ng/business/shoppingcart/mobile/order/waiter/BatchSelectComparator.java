/*
 * Stateless comparator for BatchSelectGoodsItem, shared through INSTANCE. The ordering is whatever
 * WaiterOrderDetailPresenter.access$14200 returns for the two items.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

import java.util.Comparator;

class BatchSelectComparator implements Comparator<BatchSelectGoodsItem> {
    public static final BatchSelectComparator INSTANCE = new BatchSelectComparator();

    @Override
    public int compare(BatchSelectGoodsItem x, BatchSelectGoodsItem y) {
        return WaiterOrderDetailPresenter.access$14200(x, y);
    }
}
