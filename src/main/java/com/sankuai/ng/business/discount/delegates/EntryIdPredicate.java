/*
 * A predicate over entries from String to lists of ComboCartGroup that tests each entry against
 * one level id fixed at creation, using BaseDiscountDelegate.isEntryOfLevel.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

import java.util.List;
import java.util.Map;

final class EntryIdPredicate implements Predicate<Map.Entry<String, List<ComboCartGroup>>> {
    /**
     * This is fixed per instance, so create builds a new predicate for each level id instead of
     * returning a singleton.
     */
    private final long levelId;

    private EntryIdPredicate(long levelId) {
        this.levelId = levelId;
    }

    public static Predicate<Map.Entry<String, List<ComboCartGroup>>> create(long levelId) {
        return new EntryIdPredicate(levelId);
    }

    @Override
    public boolean test(Map.Entry<String, List<ComboCartGroup>> entry) {
        return BaseDiscountDelegate.isEntryOfLevel(levelId, entry);
    }
}
