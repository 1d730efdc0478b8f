/*
 * switchMap step in the task's overdue-order chain. It ignores the order emitted upstream and
 * requests the order captured at construction by its trade number, so the chained requests follow
 * one another.
 */
package com.sankuai.ng.business.callnumber.pull;

import com.sankuai.ng.business.callnumber.bean.CNOrder;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class OrderStatusFetchFunction implements Function<CNOrder, ObservableSource<CNOrder>> {
    private final CallNumberPullingTask task;
    private final CNOrder order;

    public OrderStatusFetchFunction(CallNumberPullingTask task, CNOrder cfnOrder) {
        this.task = task;
        this.order = cfnOrder;
    }

    @Override
    public ObservableSource<CNOrder> apply(CNOrder source) throws Exception {
        return task.fetchOrderFromServer(order, source);
    }
}
