/*
 * A Predicate over ComboCartGroup values, bound to one item id, that hands the comparison to
 * BaseDiscountDelegate.matchesItemId; each id needs its own instance.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

final class ItemIdMatcher implements Predicate {

    /**
     * A primitive long, so the id is fixed at creation and can never be null.
     */
    private final long itemId;

    private ItemIdMatcher(long itemId) {
        this.itemId = itemId;
    }

    public static Predicate create(long itemId) {
        return new ItemIdMatcher(itemId);
    }

    @Override
    public boolean test(Object value) {
        return BaseDiscountDelegate.matchesItemId(this.itemId, (ComboCartGroup) value);
    }

}
