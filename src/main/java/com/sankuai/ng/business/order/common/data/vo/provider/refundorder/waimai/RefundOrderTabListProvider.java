/*
 * Maps a page of takeaway refund details into rows for the refund order tab list. convert skips
 * null details and passes each one to toTabListVO. That method copies the ids, the formatted
 * amount and the times from the base, and derives both a status enum and a status label from the
 * same raw code. It also attaches a single print-refund operation and collects the item numbers
 * and counts. Each row gets its own operators map and list, so rows share no mutable state.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.refundorder.waimai;

import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderBase;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderDetail;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderGoods;
import com.sankuai.ng.business.order.common.data.to.refundorder.waimai.WmRefundOrderStatusEnum;
import com.sankuai.ng.business.order.common.data.vo.common.OperatorsVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.refund.RefundOrderTabListVO;
import com.sankuai.ng.business.order.constants.enums.OperationEnum;
import com.sankuai.ng.business.order.constants.enums.RefundStatueEnum;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.common.cloud.request.wm.WmOrderReprintReq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 退单tablist 数据提供者
 *
 */
public class RefundOrderTabListProvider implements Converter2<List<WmRefundOrderDetail>, List<RefundOrderTabListVO>> {

    @Override
    public List<RefundOrderTabListVO> convert(List<WmRefundOrderDetail> source) {
        List<RefundOrderTabListVO> list;
        // Null or empty input returns an immutable empty list, so callers must not add to the
        // result.
        if (CollectionUtils2.isEmpty(source)) {
            Logger2.e("refund_order_provider", "provide: refundOrderDetailList is empty!");
            list = Collections.emptyList();
        } else {
            list = new ArrayList<>();
            for (WmRefundOrderDetail detail : source) {
                // Null details are skipped, so the output can be shorter than the input and
                // positions need not line up.
                if (detail == null) {
                    continue;
                }
                RefundOrderTabListVO vo = toTabListVO(detail);
                list.add(vo);
            }
        }
        return list;
    }

    private RefundOrderTabListVO toTabListVO(WmRefundOrderDetail detail) {
        RefundOrderTabListVO vo = new RefundOrderTabListVO();
        WmRefundOrderBase base = detail.getRefundOrderBase();
        // When the base is missing, the row is still returned with only operators, source and
        // refund item infos filled. The ids, amount, status and times stay unset.
        if (base != null) {
            vo.setOriginalOrderId(String.valueOf(base.getOrderId()));
            vo.setRefundOrderId(String.valueOf(base.getRefundId()));
            vo.setRefundOrderNo(base.getRefundNo());
            vo.setTotalRefund(MoneyUtils.formatAmount(base.getRefundedAmount()));
            // Status is stored twice: as a RefundStatueEnum via toStatueEnum and as a label via
            // toShowStatus. Both follow the same three-way split, so changing one mapping without
            // the other makes them disagree.
            vo.setStatue(toStatueEnum(base.getRefundStatus()));
            vo.setShowStatue(toShowStatus(base.getRefundStatus()));
            // The cashier shown is the creator of the refund, whereas the detail screen shows the
            // last modifier as the refund staff.
            vo.setCashierName(OrderDisplayUtils.appendCodeToName(base.getCreatorName(), base.getCreator()));
            vo.setRefundTime(OrderDisplayUtils.formatDateTime(base.getCreatedTime()));
            vo.setBusinessDay(OrderDisplayUtils.formatDate(base.getBusinessTime()));
        }
        addOperators(vo);
        vo.setSource(13);
        vo.setRefundOrderInfos(buildRefundOrderInfos(detail));
        return vo;
    }

    /**
     * Same filtering as the detail provider: items that are null or have no item number are
     * dropped, and the number and count are copied unchanged.
     */
    private List<WmOrderReprintReq.RefundOrderInfo> buildRefundOrderInfos(WmRefundOrderDetail source) {
        if (source == null || CollectionUtils2.isEmpty(source.getRefundItemList())) {
            return Collections.emptyList();
        }
        List<WmOrderReprintReq.RefundOrderInfo> result = new ArrayList<>();
        for (WmRefundOrderGoods deal : source.getRefundItemList()) {
            if (deal == null || StringUtils2.isEmpty(deal.getItemNo())) {
                continue;
            }
            WmOrderReprintReq.RefundOrderInfo info = new WmOrderReprintReq.RefundOrderInfo();
            info.setItemNo(deal.getItemNo());
            info.setCount(deal.getCount());
            result.add(info);
        }
        return result;
    }

    /**
     * Every row gets a fresh map with key 1 bound to PRINT_REFUND, so each row offers only that
     * one operation.
     */
    private void addOperators(RefundOrderTabListVO vo) {
        OperatorsVO operatorsVO = new OperatorsVO();
        Map<Integer, OperationEnum> operations = new HashMap<>();
        operations.put(1, OperationEnum.PRINT_REFUND);
        operatorsVO.operationMap = operations;
        vo.setOperators(operatorsVO);
    }

    private String toShowStatus(int refundStatus) {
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

    /**
     * For example, a REFUNDING_WM code becomes REFUNDING and the SUCCESS code becomes
     * REFUND_SUCCESS. Any other value, even one not defined in WmRefundOrderStatusEnum, becomes
     * REFUND_FAILED.
     */
    private RefundStatueEnum toStatueEnum(int refundStatus) {
        RefundStatueEnum statueEnum;
        if (refundStatus == WmRefundOrderStatusEnum.REFUNDING.getStatus()
                || refundStatus == WmRefundOrderStatusEnum.REFUNDING_WM.getStatus()) {
            statueEnum = RefundStatueEnum.REFUNDING;
        } else if (refundStatus == WmRefundOrderStatusEnum.SUCCESS.getStatus()) {
            statueEnum = RefundStatueEnum.REFUND_SUCCESS;
        } else {
            statueEnum = RefundStatueEnum.REFUND_FAILED;
        }
        return statueEnum;
    }
}
