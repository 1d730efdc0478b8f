/*
 * Shared stateless stream mapper that casts each element to OrderDiscount and returns
 * OrderGoodsDiscountHelper.getDiscountNo for it. It turns a stream of order discounts into their
 * discount numbers.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;

final class DiscountFunction implements Function {
    private static final DiscountFunction INSTANCE = new DiscountFunction();

    private DiscountFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return OrderGoodsDiscountHelper.getDiscountNo((OrderDiscount) obj);
    }
}
