/*
 * Shared stateless stream filter over CustomType values. An element passes only when
 * OrderGoodsDiscountHelper.isCustomType returns true, and an element of any other type fails the
 * cast.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.consants.enums.campain.CustomType;

final class CustomTypePredicate implements Predicate {
    private static final CustomTypePredicate INSTANCE = new CustomTypePredicate();

    private CustomTypePredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return OrderGoodsDiscountHelper.isCustomType((CustomType) obj);
    }
}
