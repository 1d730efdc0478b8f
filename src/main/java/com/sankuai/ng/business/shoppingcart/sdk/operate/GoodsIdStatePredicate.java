/*
 * Implements Predicate by capturing one goods id when of creates it, then passing that id with the
 * GoodsConfig under test to GoodsHelper.matchesGoodsIdState.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品ID和状态匹配谓词（内部使用）
 */
final class GoodsIdStatePredicate implements Predicate {

    /**
     * Set once in the constructor and never changed, so each id needs a new instance from of.
     */
    private final long goodsId;

    private GoodsIdStatePredicate(long goodsId) {
        this.goodsId = goodsId;
    }

    public static Predicate of(long goodsId) {
        return new GoodsIdStatePredicate(goodsId);
    }

    @Override
    public boolean test(Object goodsConfig) {
        return GoodsHelper.matchesGoodsIdState(goodsId, (GoodsConfig) goodsConfig);
    }
}
