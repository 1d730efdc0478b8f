/*
 * Stateless singleton implementing Predicate. Its test casts the argument to IGoods and returns
 * GoodsHelper.hasEffectiveDiscount for it, so only discounted goods pass.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 商品折扣检查谓词（内部使用）
 */
final class GoodsCheckPredicate implements Predicate {

    private static final GoodsCheckPredicate INSTANCE = new GoodsCheckPredicate();

    private GoodsCheckPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object goods) {
        return GoodsHelper.hasEffectiveDiscount((IGoods) goods);
    }
}
