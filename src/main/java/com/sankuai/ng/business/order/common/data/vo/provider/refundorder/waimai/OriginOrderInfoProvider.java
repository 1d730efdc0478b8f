/*
 * Extracts the identity of the original takeaway order for a refund detail: the platform source
 * name, the pickup number, the cashier-side order id and the platform order number. All of them
 * are read from the detail's base.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderBase;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.refund.OriginOrderInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

/**
 * <p>
 * 原始订单信息提供者
 *
 */
public class OriginOrderInfoProvider implements Converter2<WmRefundOrderDetail, OriginOrderInfo> {
    @Override
    public OriginOrderInfo convert(WmRefundOrderDetail source) {
        // Without a detail or its base, an empty OriginOrderInfo is returned.
        if (source == null || source.getRefundOrderBase() == null) {
            Logger2.e("refund_order_provider", "provide: source is null");
            return new OriginOrderInfo();
        }
        WmRefundOrderBase base = source.getRefundOrderBase();
        OriginOrderInfo info = new OriginOrderInfo();
        info.setWaimaiSource(getWaimaiSourceName(base));
        // The trace number shown is the pickup number.
        info.setWaimaiTraceNo(base.getPickupNo());
        info.setCashierOrderNo(String.valueOf(base.getOrderId()));
        info.setWaimaiOrderNo(base.getOrderNo());
        return info;
    }

    /**
     * A source code that OrderSourceEnum.getBySource cannot resolve gives an empty string rather
     * than null.
     */
    private String getWaimaiSourceName(WmRefundOrderBase refundOrderBase) {
        OrderSourceEnum source = OrderSourceEnum.getBySource(refundOrderBase.getSource());
        if (source == null) {
            return "";
        }
        return source.getName();

    }
}
