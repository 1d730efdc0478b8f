/*
 * Guava predicate used by FluentIterable.filter in RefundVOProvider to keep only the pays of one
 * OrderPayTypeEnum.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.google.common.base.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

/**
 * 用于按类型筛选流水列表
 */
final class PayTypeMatcher implements Predicate {
    final private OrderPayTypeEnum payType;

    private PayTypeMatcher(OrderPayTypeEnum payType) {
        this.payType = payType;
    }

    public static Predicate of(OrderPayTypeEnum payType) {
        return new PayTypeMatcher(payType);
    }

    @Override
    public boolean apply(Object input) {
        // Enum identity comparison; a null payType would match only pays whose type is null.
        return ((OrderPay) input).getType() == payType;
    }
}
