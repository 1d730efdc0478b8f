/*
 * Stateless stream function that passes each string key through OrderGoodsUtils2.normalizeKey;
 * getInstance always returns the one shared instance.
 */
package com.sankuai.ng.business.order.utils;

final class StringKeyMapper implements com.annimon.stream.function.Function<String, String> {

    private static final StringKeyMapper INSTANCE = new StringKeyMapper();

    private StringKeyMapper() {
    }

    public static com.annimon.stream.function.Function<String, String> getInstance() {
        return INSTANCE;
    }

    @Override
    public String apply(String key) {
        return OrderGoodsUtils2.normalizeKey(key);
    }
}
