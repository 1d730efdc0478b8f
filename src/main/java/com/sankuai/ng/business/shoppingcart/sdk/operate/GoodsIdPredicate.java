/*
 * Implements Predicate by capturing one goods id when of creates it, then passing that id with the
 * GoodsConfig under test to GoodsHelper.matchesGoodsId.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品ID匹配谓词（内部使用）
 */
final class GoodsIdPredicate implements Predicate {

    /**
     * Fixed for the life of the instance, so each id needs its own predicate from of.
     */
    private final long goodsId;

    private GoodsIdPredicate(long goodsId) {
        this.goodsId = goodsId;
    }

    public static Predicate of(long goodsId) {
        return new GoodsIdPredicate(goodsId);
    }

    @Override
    public boolean test(Object goodsConfig) {
        return GoodsHelper.matchesGoodsId(goodsId, (GoodsConfig) goodsConfig);
    }
}
