/*
 * 分组结果的键（菜品类型）。
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Stateless singleton using a raw Map.Entry; the key comes back as Object and must be cast to the
 * goods type.
 */
final class GoodsTypeKeyFunction implements Function<Map.Entry, Object> {

    private static final GoodsTypeKeyFunction INSTANCE = new GoodsTypeKeyFunction();

    private GoodsTypeKeyFunction() {
    }

    static GoodsTypeKeyFunction create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map.Entry entry) {
        return entry.getKey();
    }
}
