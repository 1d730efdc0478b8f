/*
 * Wraps PresentOperate.presentState as a Predicate implementation so that PresentOperate can test each
 * target goods in temp mode. It keeps a reference to the owning operate in order to call
 * presentState on it.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 可以赠菜的商品断言
 */
final class PresentGoodsPredicate implements com.annimon.stream.function.Predicate {

    private final PresentOperate owner;

    private PresentGoodsPredicate(final PresentOperate owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Predicate create(final PresentOperate owner) {
        return new PresentGoodsPredicate(owner);
    }

    @Override
    public boolean test(final Object goods) {
        // 1 表示可以赠菜
        return owner.presentState((IGoods) goods) == 1;
    }
}
