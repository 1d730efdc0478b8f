/*
 * 本地服务订单上的优惠（OrderDiscount）转成营销计算的优惠明细：MemberOperationImpl 取会员特价的明细查限购已用量时用。
 */
package com.sankuai.ng.deal.member;

import com.annimon.stream.function.Function;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

/**
 * A stateless conversion function: one shared instance serves every caller, and it keeps nothing
 * between calls.
 */
final class GroupCodeScanEventConsumer implements Function<OrderDiscount, AbstractDiscountDetail> {

    /**
     * No fields, so the single instance can be shared across threads without locking.
     */
    private static final GroupCodeScanEventConsumer INSTANCE = new GroupCodeScanEventConsumer();

    private GroupCodeScanEventConsumer() {
    }

    static GroupCodeScanEventConsumer getInstance() {
        return INSTANCE;
    }

    @Override
    public AbstractDiscountDetail apply(OrderDiscount discount) {
        // Converts one order discount into a calculation detail, so it can be used as the mapping
        // function over a stream of discounts.
        return DiscountTransformUtils.transform(discount);
    }
}
