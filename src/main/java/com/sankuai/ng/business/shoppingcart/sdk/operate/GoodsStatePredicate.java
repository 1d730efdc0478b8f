/*
 * Stateless singleton implementing az. Its test casts the argument to GoodsConfig and returns
 * GoodsHelper.matchesGoodsState for it; a wrong argument type throws ClassCastException.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.az;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;

/**
 * 商品状态谓词（内部使用）
 */
final class GoodsStatePredicate implements az {

    private static final GoodsStatePredicate INSTANCE = new GoodsStatePredicate();

    private GoodsStatePredicate() {
    }

    public static az getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goodsConfig) {
        return GoodsHelper.matchesGoodsState((GoodsConfig) goodsConfig);
    }
}
