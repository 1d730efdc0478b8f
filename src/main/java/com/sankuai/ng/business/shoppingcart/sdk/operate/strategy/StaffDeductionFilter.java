/*
 * Stateless predicate held in one eagerly created singleton, which DeductionStaffStrategy uses to
 * test each pack goods for a deduction staff.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

final class StaffDeductionFilter implements Predicate {
    private static final StaffDeductionFilter instance = new StaffDeductionFilter();

    private StaffDeductionFilter() {
    }

    public static Predicate getInstance(){
        return instance;
    }

    @Override
    public boolean test(Object o) {
        // The cast assumes every element is an IGoods; any other element throws
        // ClassCastException.
        return GoodsHelper.hasDeductionStaff((IGoods) o);
    }
}
