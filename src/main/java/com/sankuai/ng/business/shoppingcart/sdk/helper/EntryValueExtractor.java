/*
 * Generic mapper that returns a map entry's value; getParentGoods uses it to turn groupBy entries
 * into goods lists.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;

import java.util.Map;

final class EntryValueExtractor<K, V> implements Function<Map.Entry<K, V>, V> {
    /**
     * One raw instance serves every type pair, because apply only reads the value and never
     * depends on K or V.
     */
    private static final EntryValueExtractor INSTANCE = new EntryValueExtractor();

    private EntryValueExtractor() {

    }

    public static <K, V> Function<Map.Entry<K, V>, V> getInstance() {
        return INSTANCE;
    }

    @Override
    public V apply(Map.Entry<K, V> entry) {
        return entry.getValue();
    }
}
