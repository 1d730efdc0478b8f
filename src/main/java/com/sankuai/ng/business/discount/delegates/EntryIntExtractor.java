/*
 * A shared, stateless ToIntFunction that reduces a map entry from String to a list of
 * ComboCartGroup to an int through BaseDiscountDelegate.getEntryCount, so per-entry counts can be
 * summed or compared in streams without new lambdas.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.ToIntFunction;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

import java.util.List;
import java.util.Map;

final class EntryIntExtractor implements ToIntFunction<Map.Entry<String, List<ComboCartGroup>>> {
    private static final EntryIntExtractor INSTANCE = new EntryIntExtractor();

    private EntryIntExtractor() {
    }

    public static ToIntFunction<Map.Entry<String, List<ComboCartGroup>>> getInstance() {
        return INSTANCE;
    }

    @Override
    public int applyAsInt(Map.Entry<String, List<ComboCartGroup>> i) {
        return BaseDiscountDelegate.getEntryCount(i);
    }
}
