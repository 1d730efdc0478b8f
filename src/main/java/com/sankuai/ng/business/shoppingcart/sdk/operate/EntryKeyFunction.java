/*
 * Singleton implementing Function that returns getKey() of a raw Map.Entry. No key type is checked, so
 * callers must cast the result themselves.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Map.Entry Key映射函数（内部使用）
 */
final class EntryKeyFunction implements Function {

    private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    private EntryKeyFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}
