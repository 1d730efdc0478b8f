/*
 * Stateless predicate, shared as one instance, that accepts only order history entries whose type
 * code equals ORDER_STRIKE.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.business.order.common.data.to.instore.OrderHistoryLog;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;

final class StrikeLogFilter implements Predicate<OrderHistoryLog> {

    private static final StrikeLogFilter INSTANCE = new StrikeLogFilter();

    private StrikeLogFilter() {
    }

    public static Predicate<OrderHistoryLog> getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(OrderHistoryLog orderHistoryLog) {
        // Compares raw int codes, so an entry of any other log type, back logs included, is
        // rejected.
        return orderHistoryLog.getType() == OrderLogConstant.OrderLogTypeEnum.ORDER_STRIKE.getCode();
    }
}
