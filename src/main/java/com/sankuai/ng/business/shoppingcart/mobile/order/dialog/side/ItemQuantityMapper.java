/*
 * 累加退的数量。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import com.annimon.stream.function.BinaryOperator;

class ItemQuantityMapper implements BinaryOperator<Integer> {
    /**
     * The operator holds no state, so a single shared instance is used.
     */
    public static final ItemQuantityMapper INSTANCE = new ItemQuantityMapper();

    @Override
    public Integer apply(Integer integer, Integer integer2) {
        // Used after ItemCountMapper: each row is mapped to its refund count, then reduced to a
        // total with this operator.
        return BaseSideGoodsRefundsDialog.addIntegers(integer, integer2);
    }
}
