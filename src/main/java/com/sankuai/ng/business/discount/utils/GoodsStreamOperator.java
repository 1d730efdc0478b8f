/*
 * 菜品流的去重：联台订单里几个子菜品解析到同一个联台菜品时只留一个（按 uuid，保持先后）。
 */
package com.sankuai.ng.business.discount.utils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class GoodsStreamOperator implements Function<Stream<IGoods>, Stream<IGoods>> {
    private static final GoodsStreamOperator INSTANCE = new GoodsStreamOperator();

    private GoodsStreamOperator() {
    }

    public static GoodsStreamOperator getInstance() {
        return INSTANCE;
    }

    @Override
    public Stream<IGoods> apply(Stream<IGoods> goodsStream) {
        Map<String, IGoods> goodsMap = new LinkedHashMap<>();
        for (IGoods goods : goodsStream.toList()) {
            if (!goodsMap.containsKey(goods.getUUID())) {
                goodsMap.put(goods.getUUID(), goods);
            }
        }
        return Stream.of(new ArrayList<>(goodsMap.values()));
    }
}
