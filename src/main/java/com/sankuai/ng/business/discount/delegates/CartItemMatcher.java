/*
 * Wraps BaseDiscountDelegate.matchesCartGroup as one shared, stateless annimon-stream Predicate
 * over ComboCartGroup values.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

final class CartItemMatcher implements Predicate {

    private static final CartItemMatcher INSTANCE = new CartItemMatcher();

    private CartItemMatcher() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        // The raw Object is cast, so an element that is not a ComboCartGroup throws
        // ClassCastException.
        return BaseDiscountDelegate.matchesCartGroup((ComboCartGroup) value);
    }

}
