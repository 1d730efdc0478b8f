/*
 * Stream filter implementing Predicate. It accepts goods that are not yet packed and that
 * PackStrategy.isUnavailableGoods does not reject, holding the strategy so both places apply the
 * same availability rule.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 打包商品过滤器（内部使用）
 */
final class PackGoodsFilter implements com.annimon.stream.function.Predicate {

    private final PackStrategy packStrategy;

    private PackGoodsFilter(PackStrategy packStrategy) {
        this.packStrategy = packStrategy;
    }

    public static com.annimon.stream.function.Predicate of(PackStrategy packStrategy) {
        return new PackGoodsFilter(packStrategy);
    }

    @Override
    public boolean test(Object goods) {
        // Both casts assume IGoods. A packed goods fails at the first check, before
        // isUnavailableGoods runs.
        return !((IGoods) goods).isPack() && !packStrategy.isUnavailableGoods((IGoods) goods);
    }
}
