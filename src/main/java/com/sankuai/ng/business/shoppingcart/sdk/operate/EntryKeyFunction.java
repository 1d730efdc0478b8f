/*
 * Singleton implementing q that returns getKey() of a raw Map.Entry. No key type is checked, so
 * callers must cast the result themselves.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.q;

import java.util.Map;

/**
 * Map.Entry Key映射函数（内部使用）
 */
final class EntryKeyFunction implements q {

    private static final EntryKeyFunction INSTANCE = new EntryKeyFunction();

    private EntryKeyFunction() {
    }

    public static q getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object entry) {
        return ((Map.Entry) entry).getKey();
    }
}
