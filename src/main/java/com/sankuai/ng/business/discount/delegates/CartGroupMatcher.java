/*
 * Shares one stateless annimon-stream Predicate that tests CartItem values through
 * BaseDiscountDelegate.matchesCartItem.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;

final class CartGroupMatcher implements Predicate {

    private static final CartGroupMatcher INSTANCE = new CartGroupMatcher();

    private CartGroupMatcher() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        // The input must be a CartItem; any other type fails the cast.
        return BaseDiscountDelegate.matchesCartItem((CartItem) value);
    }

}
