/*
 * Singleton implementing q that returns getValue() of a raw Map.Entry. No value type is checked,
 * so callers must cast the result themselves.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.q;

import java.util.Map;

/**
 * Map.Entry Value映射函数（内部使用）
 */
final class EntryValueFunction implements q {

    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {
    }

    public static q getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        return ((Map.Entry) entry).getValue();
    }
}
