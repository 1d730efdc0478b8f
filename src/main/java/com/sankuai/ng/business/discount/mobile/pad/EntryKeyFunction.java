/*
 * Extracts the key of a raw Map.Entry as a plain Object, so callers must cast it themselves.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Function;

import java.util.Map;

class EntryKeyFunction implements Function<Map.Entry, Object> {
    public static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    @Override
    public Object apply(Map.Entry entry) {
        return entry.getKey();
    }

}
