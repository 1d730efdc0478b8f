/*
 * A shared, stateless Function that turns a map entry from String to a list of ComboCartGroup into
 * a list by calling BaseDiscountDelegate.getEntryValue, so stream pipelines over grouped combos
 * can reuse one instance.
 */
package com.sankuai.ng.business.discount.delegates;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;

import java.util.List;
import java.util.Map;

final class EntryValueExtractor implements Function<Map.Entry<String, List<ComboCartGroup>>, List<ComboCartGroup>> {
    private static final EntryValueExtractor INSTANCE = new EntryValueExtractor();

    private EntryValueExtractor() {
    }

    public static Function<Map.Entry<String, List<ComboCartGroup>>, List<ComboCartGroup>> getInstance() {
        return INSTANCE;
    }

    @Override
    public List<ComboCartGroup> apply(Map.Entry<String, List<ComboCartGroup>> e) {
        return BaseDiscountDelegate.getEntryValue(e);
    }
}
