/*
 * Shared, stateless ToIntFunction that reads a CartItem's count; CartGroup.getTotalWeight uses it
 * to sum counts. Any other element type fails with ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.annimon.stream.function.ToIntFunction;

final class ItemCountFunction implements ToIntFunction {

    private static final ItemCountFunction INSTANCE = new ItemCountFunction();

    private ItemCountFunction() {}

    public static ToIntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Object value) {
        return ((CartItem) value).getCount();
    }
}
