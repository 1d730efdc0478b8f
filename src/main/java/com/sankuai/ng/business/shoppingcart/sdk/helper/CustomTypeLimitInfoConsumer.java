/*
 * Adapts OrderLimitationHelper.appendPerCustomerLimit to the stream library's consumer interface.
 * It binds one order and one StringBuilder so that every LimitInfo in a stream is appended to that
 * single builder.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.limit.bo.LimitInfo;

final class CustomTypeLimitInfoConsumer implements com.annimon.stream.function.h
{
    private final Order order;
    private final StringBuilder builder;

    private CustomTypeLimitInfoConsumer(Order order, StringBuilder builder)
    {
        this.order = order;
        this.builder = builder;
    }

    public static com.annimon.stream.function.h create(Order order, StringBuilder builder)
    {
        return new CustomTypeLimitInfoConsumer(order, builder);
    }

    @Override
    public void accept(Object o)
    {
        // Casts each element to LimitInfo, so the stream must hold only LimitInfo objects.
        // Successive calls append to the same builder in stream order.
        OrderLimitationHelper.appendPerCustomerLimit(order, builder, ((LimitInfo) o));
    }
}
