/*
 * Turns one strike history entry into a StrikeLog. It holds the converter so that newReason is
 * parsed by OrderStrikeLogConverter.parseNewReason from the entry's extra JSON.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderHistoryLog;
import com.sankuai.ng.business.order.common.data.vo.instore.StrikeLog;
import com.sankuai.ng.commonutils.DateUtils;

final class StrikeLogMapper implements Function<OrderHistoryLog, StrikeLog> {

    private final OrderStrikeLogConverter converter;

    private StrikeLogMapper(OrderStrikeLogConverter converter) {
        this.converter = converter;
    }

    public static Function<OrderHistoryLog, StrikeLog> create(OrderStrikeLogConverter converter) {
        return new StrikeLogMapper(converter);
    }

    @Override
    public StrikeLog apply(OrderHistoryLog log) {
        StrikeLog strikeLog = new StrikeLog();
        strikeLog.operator = log.getPerson();
        // The parse gives "" when extra is empty or is not valid JSON.
        strikeLog.newReason = converter.parseNewReason(log.getExtra());
        strikeLog.reason = log.getReason();
        // Minute precision only, so the seconds of the log time are dropped.
        strikeLog.operateTime = DateUtils.formatTime(log.getTime(), "yyyy/MM/dd HH:mm");
        return strikeLog;
    }
}
