/*
 * Stateless mapper that casts each element to Integer and returns CartControl.getSkuIdValue for
 * it. getInstance hands out one shared instance.
 */
package com.sankuai.ng.business.shoppingcart.logic.control;

import com.annimon.stream.function.ToIntFunction;

/**
 * @Description 将 Integer 转换为 int 值，转换交由 CartControl 处理
 */
final class SkuCheckIntFunction implements ToIntFunction {
    private static final SkuCheckIntFunction INSTANCE = new SkuCheckIntFunction();

    private SkuCheckIntFunction() {
    }

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object object) {
        return CartControl.getSkuIdValue((Integer) object);
    }
}
