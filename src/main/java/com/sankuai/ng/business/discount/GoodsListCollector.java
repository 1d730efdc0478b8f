/*
 * 分组结果的值（该类型的打折商品列表）。
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.function.Function;

import java.util.Map;

/**
 * Stateless singleton; it takes a raw Map.Entry and returns Object, so the value must be cast back
 * to its list type.
 */
final class GoodsListCollector implements Function<Map.Entry, Object> {

    private static final GoodsListCollector INSTANCE = new GoodsListCollector();

    private GoodsListCollector() {
    }

    static GoodsListCollector create() {
        return INSTANCE;
    }

    @Override
    public Object apply(Map.Entry entry) {
        return entry.getValue();
    }
}
