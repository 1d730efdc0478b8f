/*
 * Predicate that is true for null goods; getParentGoods uses it with filterNot to drop groups that
 * mergeGoods returned as null.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

final class NullGoodsPredicate implements Predicate<OrderGoods> {
    private static final NullGoodsPredicate INSTANCE = new NullGoodsPredicate();

    private NullGoodsPredicate() {

    }

    public static Predicate<OrderGoods> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(OrderGoods goods) {
        return goods == null;
    }
}
