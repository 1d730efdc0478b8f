/*
 * Raw Predicate that is true when its argument, cast to OrderGoods, is null. filterGoodsList uses
 * it with filterNot to drop groups that merged to null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import com.annimon.stream.function.Predicate;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

class NullGoodsPredicate implements Predicate {

    public static final NullGoodsPredicate INSTANCE = new NullGoodsPredicate();

    public NullGoodsPredicate() {
    }

    @Override
    public boolean test(Object obj) {
        return ShoppingCartHelper.isNullGoods((OrderGoods) obj);
    }
}
