/*
 * A singleton test used by UrgeStrategy in temp mode: a goods passes when it is in ORDER status,
 * not struck and not later food.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

/**
 * 判断商品是否可催菜
 */
final class UrgeGoodsPredicate implements com.annimon.stream.function.Predicate {

    private static final UrgeGoodsPredicate INSTANCE = new UrgeGoodsPredicate();

    private UrgeGoodsPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object o) {
        // The argument must be an IGoods, or the cast throws ClassCastException. A null argument
        // throws NullPointerException at isStruck.
        IGoods value = (IGoods) o;
        return !value.isStruck() && !value.isLaterFood() && value.getStatus() == GoodsStatusEnum.ORDER;
    }
}
