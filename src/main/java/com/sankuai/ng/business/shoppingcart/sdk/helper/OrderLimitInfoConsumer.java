/*
 * Adapts OrderLimitationHelper.appendSingleOrderLimit to the stream library's consumer interface.
 * It binds one order and one StringBuilder so that each LimitInfo in a stream is appended to the
 * same shared builder.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.limit.bo.LimitInfo;

final class OrderLimitInfoConsumer implements com.annimon.stream.function.h
{
    private final Order order;
    private final StringBuilder builder;

    private OrderLimitInfoConsumer(Order order, StringBuilder builder)
    {
        this.order = order;
        this.builder = builder;
    }

    public static com.annimon.stream.function.h create(Order order, StringBuilder builder)
    {
        return new OrderLimitInfoConsumer(order, builder);
    }

    @Override
    public void accept(Object o)
    {
        // The element is cast to LimitInfo, so the stream must carry only LimitInfo objects. The
        // builder is mutated in place across calls, in stream order.
        OrderLimitationHelper.appendSingleOrderLimit(this.order, this.builder, (LimitInfo) o);
    }
}
