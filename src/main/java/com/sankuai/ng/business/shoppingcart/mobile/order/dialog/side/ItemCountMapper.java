/*
 * 取退加料行的退的数量。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog.side;

import com.annimon.stream.function.Function;

class ItemCountMapper implements Function<RefundItem, Integer> {
    /**
     * The mapper holds no state, so a single shared instance is used.
     */
    public static final ItemCountMapper INSTANCE = new ItemCountMapper();

    @Override
    public Integer apply(RefundItem item) {
        // The int refund count is boxed so it can be reduced with ItemQuantityMapper.
        return item.getRefundCount();
    }
}
