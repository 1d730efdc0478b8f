/*
 * Stateless shared predicate over OrderPay whose answer comes wholly from
 * ChargeBackVOProvider.access$13800, so the rule for which pays pass lives in that provider.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

final class PayFilter implements Predicate<OrderPay> {
    private static final PayFilter INSTANCE = new PayFilter();

    private PayFilter() {
    }

    public static Predicate<OrderPay> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(OrderPay orderPay) {
        return ChargeBackVOProvider.access$13800(orderPay);
    }
}
