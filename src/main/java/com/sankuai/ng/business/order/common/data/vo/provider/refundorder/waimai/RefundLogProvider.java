/*
 * Converts the operation log of a takeaway refund into operator-log rows. convert guards the
 * input, and toLogList maps each WmRefundLog to one item in list order. Each item holds the time
 * to the second, the creator name with its number, the device as text and the description.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundLog;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderOperatorLogItemVO;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderOperatorLogVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 退款日志提供者
 *
 */
public class RefundLogProvider implements Converter2<WmRefundOrderDetail, OrderOperatorLogVO> {

    @Override
    public OrderOperatorLogVO convert(WmRefundOrderDetail source) {
        // A null detail or an empty log list gives an OrderOperatorLogVO built with its no-arg
        // constructor, not one wrapping an empty list.
        if (source == null || CollectionUtils2.isEmpty(source.getOpLogList())) {
            Logger2.e("refund_order_provider", "provide: null ");
            return new OrderOperatorLogVO();
        }
        return new OrderOperatorLogVO(toLogList(source.getOpLogList()));
    }

    private List<OrderOperatorLogItemVO> toLogList(List<WmRefundLog> opLogList) {
        List<OrderOperatorLogItemVO> itemVOS = new ArrayList<>();
        for (WmRefundLog wmRefundLog : opLogList) {
            // Null entries are dropped, so the result may hold fewer rows than the input.
            if (wmRefundLog == null) {
                continue;
            }
            String time = DateUtils.format(wmRefundLog.getOperateTime(), "yyyy-MM-dd HH:mm:ss");
            itemVOS.add(new OrderOperatorLogItemVO(time,
                    OrderDisplayUtils.formatNameWithCodeOrDefault(wmRefundLog.getCreatorName(),
                            wmRefundLog.getCreatorNo()),
                    String.valueOf(wmRefundLog.getDevice()),
                    wmRefundLog.getDescription()));
        }
        return itemVOS;
    }
}
