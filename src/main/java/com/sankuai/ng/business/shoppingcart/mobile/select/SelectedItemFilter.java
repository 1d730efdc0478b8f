/*
 * Accepts a BatchSelectGoodsItem whose isSelected is true; SelectGoodsAdapter uses it for the selected codes.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;

class SelectedItemFilter implements Predicate {
    public static final SelectedItemFilter INSTANCE = new SelectedItemFilter();

    public SelectedItemFilter() {
    }

    @Override
    public boolean test(Object obj) {
        return ((BatchSelectGoodsItem) obj).isSelected();
    }
}
