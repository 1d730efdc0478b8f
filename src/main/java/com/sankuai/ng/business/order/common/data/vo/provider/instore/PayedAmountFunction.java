/*
 * Stateless, single-instance ToLongFunction that reads an OrderPay's getPayed value, used for
 * totalPayed in formatAmountWithLabel.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.ToLongFunction;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

/**
 * 获取 orderPay 的已支付字段
 */
final class PayedAmountFunction implements ToLongFunction {
    private static final PayedAmountFunction INSTANCE = new PayedAmountFunction();

    private PayedAmountFunction() {
    }

    public static ToLongFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public long applyAsLong(Object value) {
        // Non-OrderPay input fails the cast.
        return ((OrderPay) value).getPayed();
    }
}
