/*
 * Stateless singleton implementing Predicate. Its test casts the argument to GoodsConfig and returns
 * GoodsHelper.matchesGoodsState for it; a wrong argument type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品状态谓词（内部使用）
 */
final class GoodsStatePredicate implements Predicate {

    private static final GoodsStatePredicate INSTANCE = new GoodsStatePredicate();

    private GoodsStatePredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goodsConfig) {
        return GoodsHelper.matchesGoodsState((GoodsConfig) goodsConfig);
    }
}
