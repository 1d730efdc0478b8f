/*
 * Error-recovery function for the consume-query stream: whatever Throwable arrives is handed to
 * GroupPayFlow.queryAfterError with the captured callback, order and bean. The stream then
 * continues with the Boolean that follows from the pay-status dialog instead of failing.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class GroupPayErrorMapper implements Function<Throwable, ObservableSource<Boolean>> {

    private final GroupPayContract.CouponCallback callback;
    private final Order order;
    private final OrderPayBean orderPayBean;

    public GroupPayErrorMapper(GroupPayContract.CouponCallback callback, Order order, OrderPayBean orderPayBean) {
        this.callback = callback;
        this.order = order;
        this.orderPayBean = orderPayBean;
    }

    @Override
    public ObservableSource<Boolean> apply(@NonNull Throwable throwable) throws Exception {
        return GroupPayFlow.queryAfterError(callback, order, orderPayBean, throwable);
    }

}
