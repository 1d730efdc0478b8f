/*
 * Accepts a BatchSelectGoodsItem that carries goods, so only those give a code.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class ValidItemFilter implements Predicate {
    public static final ValidItemFilter INSTANCE = new ValidItemFilter();

    public ValidItemFilter() {
    }

    @Override
    public boolean test(Object obj) {
        return obj != null && ((BatchSelectGoodsItem) obj).getGoods() != null;
    }
}
