/*
 * Stateless predicate, shared as one instance, that accepts only order history entries whose type
 * code equals ORDER_BACK.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.to.instore.OrderHistoryLog;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;

final class BackLogFilter implements Predicate<OrderHistoryLog> {

    private static final BackLogFilter INSTANCE = new BackLogFilter();

    private BackLogFilter() {
    }

    public static Predicate<OrderHistoryLog> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(OrderHistoryLog orderHistoryLog) {
        // Compares raw int codes, so an entry of any other log type, strike logs included, is
        // rejected.
        return orderHistoryLog.getType() == OrderLogConstant.OrderLogTypeEnum.ORDER_BACK.getCode();
    }
}
