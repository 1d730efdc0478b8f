/*
 * Stateless singleton implementing Predicate. Its test casts the argument to GoodsConfig and returns
 * GoodsHelper.matchesGoodsFlag for it; a wrong argument type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品标志位谓词（内部使用）
 */
final class GoodsFlagPredicate implements Predicate {

    private static final GoodsFlagPredicate INSTANCE = new GoodsFlagPredicate();

    private GoodsFlagPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goodsConfig) {
        return GoodsHelper.matchesGoodsFlag((GoodsConfig) goodsConfig);
    }
}
