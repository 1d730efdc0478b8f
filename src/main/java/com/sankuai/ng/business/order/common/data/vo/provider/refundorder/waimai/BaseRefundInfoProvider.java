/*
 * Turns one takeaway refund-order detail into the flat header VO for the refund detail screen.
 * convert reads everything from the nested WmRefundOrderBase and formats ids, times, operator and
 * headcount as display strings. It hands the raw status code to toStatusName to get a label. No
 * state is kept, so one instance can serve any number of calls.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderBase;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderStatusEnum;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.refund.BaseRefundInfoVO;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.DateUtils;

/**
 * <p>
 * 基础退款信息提供者
 *
 */
public class BaseRefundInfoProvider implements Converter2<WmRefundOrderDetail, BaseRefundInfoVO> {

    @Override
    public BaseRefundInfoVO convert(WmRefundOrderDetail source) {
        // A missing detail or a missing base yields an empty VO rather than null, so callers can
        // always set the result onto the parent view.
        if (source == null || source.getRefundOrderBase() == null) {
            Logger2.e("refund_order_provider", "provide: source is null");
            return new BaseRefundInfoVO();
        }
        WmRefundOrderBase refundOrderBase = source.getRefundOrderBase();
        BaseRefundInfoVO vo = new BaseRefundInfoVO();
        vo.setOriginalOrderId(String.valueOf(refundOrderBase.getOrderId()));
        vo.setRefundOrderId(String.valueOf(refundOrderBase.getRefundId()));
        vo.setRefundOrderNo(refundOrderBase.getRefundNo());
        vo.setBusinessDay(OrderDisplayUtils.formatDate(refundOrderBase.getBusinessTime()));
        // The refund time comes from the creation timestamp, while the confirm time on the next
        // line comes from the last-modify timestamp.
        vo.setRefundTime(DateUtils.format(refundOrderBase.getCreatedTime(), "yyyy/MM/dd HH:mm"));
        vo.setRefundConfirmTime(DateUtils.format(refundOrderBase.getModifyTime(), "yyyy/MM/dd HH:mm"));
        vo.setRefundOrderStatus(toStatusName(refundOrderBase.getRefundStatus()));
        // The refund staff shown is the last modifier, with its code appended to the name.
        vo.setRefundStaffName(OrderDisplayUtils.appendCodeToName(refundOrderBase.getModifierName(), refundOrderBase.getModifier()));
        vo.setRefundReason(refundOrderBase.getRefundReason());
        vo.setStapleFoodCustomerCounts(String.valueOf(refundOrderBase.getStapleFoodCustomerCounts()));
        vo.setSource(13);
        return vo;
    }

    /**
     * Three-way mapping: both refunding codes share the REFUNDING label, and SUCCESS keeps its
     * own. Every other value, including codes not defined in the enum, is shown with the FAIL
     * label.
     */
    private String toStatusName(int refundStatus) {
        String statusName;
        if (refundStatus == WmRefundOrderStatusEnum.REFUNDING.getStatus()
                || refundStatus == WmRefundOrderStatusEnum.REFUNDING_WM.getStatus()) {
            statusName = WmRefundOrderStatusEnum.REFUNDING.getName();
        } else if (refundStatus == WmRefundOrderStatusEnum.SUCCESS.getStatus()) {
            statusName = WmRefundOrderStatusEnum.SUCCESS.getName();
        } else {
            statusName = WmRefundOrderStatusEnum.FAIL.getName();
        }
        return statusName;
    }
}
