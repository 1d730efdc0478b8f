/*
 * Maps an order to its table comment so that CartMessageHelper.getTableComment3 can use it in
 * Optional.map.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.function.Function;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

final class TableCommentExtractor implements Function<Order, String> {
    private static final TableCommentExtractor INSTANCE = new TableCommentExtractor();

    private TableCommentExtractor() {

    }

    public static Function<Order, String> instance() {
        return INSTANCE;
    }

    @Override
    public String apply(Order order) {
        // The order's base must be non-null, because it is read without a check.
        return order.getBase().getTableComment();
    }
}
