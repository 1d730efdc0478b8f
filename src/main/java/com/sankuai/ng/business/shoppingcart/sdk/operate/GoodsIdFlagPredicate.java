/*
 * Implements Predicate by capturing one goods id when of creates it, then passing that id with the
 * GoodsConfig under test to GoodsHelper.matchesGoodsIdFlag.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品ID和标志位匹配谓词（内部使用）
 */
final class GoodsIdFlagPredicate implements Predicate {

    /**
     * Set once in the constructor and never changed, so each id needs a new instance from of.
     */
    private final long goodsId;

    private GoodsIdFlagPredicate(long goodsId) {
        this.goodsId = goodsId;
    }

    public static Predicate of(long goodsId) {
        return new GoodsIdFlagPredicate(goodsId);
    }

    @Override
    public boolean test(Object goodsConfig) {
        return GoodsHelper.matchesGoodsIdFlag(goodsId, (GoodsConfig) goodsConfig);
    }
}
