/*
 * Shared stateless RxJava function that maps the order emitted after restoreToOriginalPrice to
 * false through SpecialsLimitHelper.toFalse. A finished restore therefore reads as "did not
 * continue".
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import io.reactivex.functions.Function;

final class OrderToFalseMapper implements Function {
    private static final OrderToFalseMapper INSTANCE = new OrderToFalseMapper();

    private OrderToFalseMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return SpecialsLimitHelper.toFalse((Order) obj);
    }
}
