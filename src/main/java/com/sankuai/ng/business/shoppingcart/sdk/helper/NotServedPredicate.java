/*
 * Stateless singleton filter used by countUnservedGoods; it keeps every goods whose performance
 * status is not SERVED, so a null or any other status counts as unserved.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;

final class NotServedPredicate implements Predicate {
    private static final NotServedPredicate INSTANCE = new NotServedPredicate();

    private NotServedPredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        IGoods goods = (IGoods) value;
        return goods.getPerformanceStatus() != GoodsPerformanceStatusEnum.SERVED;
    }
}
