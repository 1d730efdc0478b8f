/*
 * Maps each IGoods through CustomDiscountHelper.logError and returns that call's result unchanged.
 * One stateless instance is shared through getInstance.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class ErrorLoggingFunction implements Function<IGoods, Object> {

    private static final ErrorLoggingFunction INSTANCE = new ErrorLoggingFunction();

    private ErrorLoggingFunction() {
    }

    public static Function<IGoods, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(IGoods goods) {
        return CustomDiscountHelper.logError(goods);
    }
}
