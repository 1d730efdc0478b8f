/*
 * 订单各部分转换器的登记处：基础信息、支付、优惠、服务员、子订单各用一个共享的转换器实例。
 */
package com.sankuai.ng.deal.data.sdk.converter;

import com.sankuai.ng.deal.data.sdk.converter.discount.OrderDiscountConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.OrderBaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.OrderStaffConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.SubOrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.pay.OrderPayConverter;

public final class OrderConverter {

    private static final OrderBaseConverter ORDER_BASE_CONVERTER = new OrderBaseConverter();
    private static final OrderPayConverter PAY_CONVERTER = new OrderPayConverter();
    private static final OrderDiscountConverter DISCOUNT_CONVERTER = new OrderDiscountConverter();
    private static final OrderStaffConverter STAFF_CONVERTER = new OrderStaffConverter();
    private static final SubOrderConverter SUB_ORDER_CONVERTER = new SubOrderConverter();

    private OrderConverter() {
    }

    public static OrderBaseConverter orderBaseConverter() {
        return ORDER_BASE_CONVERTER;
    }

    public static OrderPayConverter payConverter() {
        return PAY_CONVERTER;
    }

    public static OrderDiscountConverter discountConverter() {
        return DISCOUNT_CONVERTER;
    }

    public static OrderStaffConverter staffConverter() {
        return STAFF_CONVERTER;
    }

    public static SubOrderConverter subOrderConverter() {
        return SUB_ORDER_CONVERTER;
    }
}
