/*
 * Singleton implementing Function that returns getValue() of a raw Map.Entry. No value type is checked,
 * so callers must cast the result themselves.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Map.Entry Value映射函数（内部使用）
 */
final class EntryValueFunction implements Function {

    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        return ((Map.Entry) entry).getValue();
    }
}
