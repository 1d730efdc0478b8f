/*
 * Stateless singleton implementing Predicate. Its test casts the argument to GoodsConfig and returns
 * GoodsHelper.matchesGoodsFilter for it, so any other argument type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品过滤谓词（内部使用）
 */
final class GoodsFilterPredicate implements Predicate {

    private static final GoodsFilterPredicate INSTANCE = new GoodsFilterPredicate();

    private GoodsFilterPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goodsConfig) {
        return GoodsHelper.matchesGoodsFilter((GoodsConfig) goodsConfig);
    }
}
