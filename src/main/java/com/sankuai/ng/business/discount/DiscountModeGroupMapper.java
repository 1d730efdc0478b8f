/*
 * Adapts createDiscountInfos into a flatMap function. It captures the order and mode once, then
 * turns each (group key, discounts) entry into a stream of entities.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

import java.util.List;
import java.util.Map;

final class DiscountModeGroupMapper implements Function<Map.Entry<Long, List<OrderDiscount>>, Stream<DiscountInfoEntity>> {
    private final Order order;
    private final DiscountMode mode;

    private DiscountModeGroupMapper(Order order, DiscountMode mode) {
        this.order = order;
        this.mode = mode;
    }

    /**
     * Called once per mode by buildOrderDiscountInfo.
     */
    public static Function<Map.Entry<Long, List<OrderDiscount>>, Stream<DiscountInfoEntity>> create(Order order, DiscountMode mode) {
        return new DiscountModeGroupMapper(order, mode);
    }

    @Override
    public Stream<DiscountInfoEntity> apply(Map.Entry<Long, List<OrderDiscount>> itr) {
        // Wraps the group's list in a stream so that flatMap joins all groups of one mode into a
        // single list.
        return Stream.of(
                DiscountInfoHelper.createDiscountInfos(order, mode, itr.getKey(), itr.getValue())
        );
    }
}
