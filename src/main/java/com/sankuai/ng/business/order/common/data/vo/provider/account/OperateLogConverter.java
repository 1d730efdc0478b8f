/*
 * Turns operate-log transfer objects into display rows, one row per log, keeping the input order.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.sankuai.ng.business.order.common.data.vo.instore.OrderOperatorLogItemVO;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OperateLogVOProvider;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.OperateLogTO;

import java.util.ArrayList;
import java.util.List;

public class OperateLogConverter extends OperateLogVOProvider {

    @Override
    protected List<OrderOperatorLogItemVO> buildLogs(List<OperateLogTO> dependency) {
        // The result list is sized to the input. A null list throws here, and an empty list gives
        // an empty result.
        List<OrderOperatorLogItemVO> logs = new ArrayList<>(dependency.size());
        OperateLogTO operateLog;
        for (int i = 0; i < dependency.size(); i++) {
            operateLog = dependency.get(i);
            // Time is formatted as yyyy-MM-dd HH:mm:ss, while operator, device and content are
            // passed on as given.
            String formatTime = DateUtils.format(operateLog.getOperationTime(), "yyyy-MM-dd HH:mm:ss");
            logs.add(new OrderOperatorLogItemVO(formatTime, operateLog.getOperatorName(), operateLog.getDeviceName(), operateLog.getLogContent()));
        }
        return logs;
    }
}
