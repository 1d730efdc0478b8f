/*
 * Stream predicate that keeps goods whose status is neither CANCEL nor ORDERCANCEL; getGoodsCounts
 * uses it before collecting counts.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

final class NonCancelledGoodsPredicate implements Predicate<IGoods> {
    private static final NonCancelledGoodsPredicate INSTANCE = new NonCancelledGoodsPredicate();

    private NonCancelledGoodsPredicate() {

    }

    public static Predicate<IGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(IGoods goods) {
        // Any other status, including null, passes the test.
        return !(goods.getStatus() == GoodsStatusEnum.CANCEL || goods.getStatus() == GoodsStatusEnum.ORDERCANCEL);
    }
}
