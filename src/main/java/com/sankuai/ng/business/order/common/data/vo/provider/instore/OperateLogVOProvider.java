/*
 * Turns an in-store order's operate-log records into the log view shown for that order. toVO
 * returns null when there are no records. Otherwise buildLogs maps each record, in list order, to
 * one item holding the formatted operation time, a display operator name, the device name and the
 * log content. The operator name is worked out by combining the recorded name with the cashier
 * name looked up from the record's biz account id.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderOperatorLogItemVO;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderOperatorLogVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OperateLogTO;

import java.util.ArrayList;
import java.util.List;

public class OperateLogVOProvider implements Converter2<OrderInStoreDetail, OrderOperatorLogVO> {

    private static final String INSTANCE_TAG_UNUSED = "OperateLogVOProvider";

    @Override
    public OrderOperatorLogVO toVO(OrderInStoreDetail orderDetail) {
        List<OperateLogTO> operateLogTOList = orderDetail.getOperateLogs();
        // A null view, not an empty one, stands for an order with no logs, so callers must handle
        // null.
        return CollectionUtils2.isEmpty(operateLogTOList) ? null : new OrderOperatorLogVO(buildLogs(operateLogTOList));
    }

    protected List<OrderOperatorLogItemVO> buildLogs(List<OperateLogTO> operateLogTOS) {
        List<OrderOperatorLogItemVO> operatorLogs = new ArrayList<OrderOperatorLogItemVO>(operateLogTOS.size());
        for (int i = 0; i < operateLogTOS.size(); i++) {
            OperateLogTO operateLogTO = operateLogTOS.get(i);
            // The operation time is rendered as year-month-day hour:minute:second text.
            String createTime = DateUtils.formatTime(operateLogTO.getOperationTime(), "yyyy-MM-dd HH:mm:ss");
            String operatorName = operateLogTO.getOperatorName();
            String appendOperatorName=OrderDisplayUtils.appendCodeToName(operateLogTO.getOperatorName(),
                    OrderDisplayUtils.getCashierNameById(operateLogTO.getBizAccid()));
            // The recorded name is kept only when it is non-empty and already contains the cashier
            // name for the record's account. In every other case it is replaced by the
            // appendCodeToName result built above. For example, a recorded name that lacks the
            // cashier name is swapped for the combined form.
            if (StringUtils2.isEmpty((CharSequence)operatorName) || !operatorName.contains(OrderDisplayUtils.getCashierNameById(operateLogTO.getBizAccid()))) {
                operatorName = appendOperatorName;
            }
            OrderOperatorLogItemVO logItemVO = new OrderOperatorLogItemVO(createTime,
                    operatorName, operateLogTO.getDeviceName(),
                    operateLogTO.getLogContent());
            operatorLogs.add(logItemVO);
        }
        return operatorLogs;
    }
}
