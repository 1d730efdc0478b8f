/*
 * Implements Predicate by capturing an IGoods when of creates it. Its test hands that goods and the
 * ComboSkuItem under test to GoodsHelper.matchesComboSku, so one instance checks many items
 * against the same goods.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 商品绑定匹配谓词（内部使用）
 */
final class GoodsBoundPredicate implements Predicate {

    /**
     * Stored exactly as given to of, including null; GoodsHelper.matchesComboSku decides how null
     * is treated.
     */
    private final IGoods boundGoods;

    private GoodsBoundPredicate(IGoods boundGoods) {
        this.boundGoods = boundGoods;
    }

    public static Predicate of(IGoods boundGoods) {
        return new GoodsBoundPredicate(boundGoods);
    }

    @Override
    public boolean test(Object comboSkuItem) {
        return GoodsHelper.matchesComboSku(boundGoods, (ComboSkuItem) comboSkuItem);
    }
}
