/*
 * Matches ComboItemVo objects whose sku id equals that of the captured item, and the captured item
 * matches itself. Unlike the other function classes it holds state, so of creates a new instance
 * per call. isSelectionValid uses it to gather items that share a sku.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.function.Predicate;

final class SameSkuPredicate implements Predicate {

    private final ComboItemVo expected;

    private SameSkuPredicate(ComboItemVo expected) {
        this.expected = expected;
    }

    public static Predicate of(ComboItemVo value) {
        return new SameSkuPredicate(value);
    }

    @Override
    public boolean test(Object value) {
        return ((ComboItemVo) value).getSkuId() == expected.getSkuId();
    }


}
