/*
 * Adds two Integer values by delegating to OrderDetailPresenter.sumIntegers; countOrderedGoods
 * uses its shared INSTANCE to total goods counts.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

class IntegerAddFunction implements com.annimon.stream.function.BiFunction {
    public static final IntegerAddFunction INSTANCE = new IntegerAddFunction();

    @Override
    public Object apply(Object value1, Object value2) {
        return OrderDetailPresenter.sumIntegers((Integer) value1, (Integer) value2);
    }
}
