/*
 * Accepts a code missing from the confirmed selection, i.e. one the user unselected.
 */
package com.sankuai.ng.business.shoppingcart.mobile.select;

import com.annimon.stream.function.Predicate;

import java.util.List;

class CanceledSelectionFilter implements Predicate {
    private final List selectList;

    CanceledSelectionFilter(List selectList) {
        this.selectList = selectList;
    }

    @Override
    public boolean test(Object obj) {
        return SelectGoodsActivity.isNotIn(this.selectList, (String) obj);
    }
}
