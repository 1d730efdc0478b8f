/*
 * Accepts a BatchSelectGoodsItem whose isSelected is true; SelectGoodsActivity uses it to record
 * the items selected on entry.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class SelectedGoodsPredicate implements Predicate {
    public static final SelectedGoodsPredicate INSTANCE = new SelectedGoodsPredicate();

    public SelectedGoodsPredicate() {
    }

    @Override
    public boolean test(Object obj) {
        return ((BatchSelectGoodsItem) obj).isSelected();
    }
}
