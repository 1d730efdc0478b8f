/*
 * Converts one server order log into a history entry. Reason, time, type and extra are copied as
 * they are. The shown person comes from OrderDisplayUtils, given the stored creator name and an
 * operator name looked up from the creator. Conversion in the other direction throws.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderHistoryLog;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;

import org.jetbrains.annotations.NotNull;

public class OrderLogConverter extends BaseConverter<OrderLog, OrderHistoryLog> {
    @Override
    protected OrderHistoryLog fromInternal(@NotNull OrderLog orderLog) {
        OrderHistoryLog log = new OrderHistoryLog();
        // Both names are passed to getDisplayName, so the stored creator name and the looked-up
        // operator name are each available when choosing the shown person.
        log.setPerson(OrderDisplayUtils.getDisplayName(orderLog.creatorName, OrderDisplayUtils.getOperatorName(orderLog.getCreator())));
        log.setReason(orderLog.getReason());
        log.setTime(orderLog.getCreatedTime());
        log.setType(orderLog.getType());
        log.setExtra(orderLog.getExtra());
        return log;
    }

    @Override
    protected OrderLog toInternal(@NotNull OrderHistoryLog orderHistoryLog) {
        throw new UnsupportedOperationException("暂不支持从OrderHistoryLog转化为OrderLog");
    }
}
