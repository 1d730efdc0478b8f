/*
 * Extracts the value of a raw Map.Entry as an untyped Object; callers cast it to the type they
 * expect.
 */
package com.sankuai.ng.business.discount.mobile.pad;

import com.annimon.stream.function.Function;

import java.util.Map;

class EntryValueFunction implements Function<Map.Entry, Object> {
    public static final EntryValueFunction INSTANCE = new EntryValueFunction();

    @Override
    public Object apply(Map.Entry entry) {
        return entry.getValue();
    }
}
