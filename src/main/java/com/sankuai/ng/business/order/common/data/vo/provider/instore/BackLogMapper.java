/*
 * Turns one back history entry into a BackLog. It holds the converter so that newReason is parsed
 * by BackLogConverter.parseNewReason from the entry's extra JSON.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderHistoryLog;
import com.sankuai.ng.business.order.common.data.vo.instore.BackLog;
import com.sankuai.ng.commonutils.DateUtils;

final class BackLogMapper implements Function<OrderHistoryLog, BackLog> {

    private final BackLogConverter converter;

    private BackLogMapper(BackLogConverter converter) {
        this.converter = converter;
    }

    public static Function<OrderHistoryLog, BackLog> create(BackLogConverter converter) {
        return new BackLogMapper(converter);
    }

    @Override
    public BackLog apply(OrderHistoryLog log) {
        BackLog backLog = new BackLog();
        backLog.operator = log.getPerson();
        // The parse gives "" when extra is empty or is not valid JSON.
        backLog.newReason = converter.parseNewReason(log.getExtra());
        backLog.reason = log.getReason();
        // Minute precision only, so the seconds of the log time are dropped.
        backLog.operateTime = DateUtils.formatTime(log.getTime(), "yyyy/MM/dd HH:mm");
        return backLog;
    }
}
