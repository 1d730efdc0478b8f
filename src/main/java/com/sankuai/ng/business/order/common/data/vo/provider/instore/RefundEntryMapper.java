/*
 * Builds one RefundInfoVO from a Map.Entry whose value is a list of OrderPay. Display fields come
 * from the first pay, while the amount covers every pay in the list through
 * RefundVOProvider.formatAmountWithLabel. The provider and detail are bound at creation so the
 * mapper can reach that package-private method and the order's adjust type.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.RefundInfoVO;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.commonutils.DateTimeUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.List;
import java.util.Map;

/**
 * 将每组 orderPay 转换为 RefundInfoVO
 */
final class RefundEntryMapper implements Function {
    private final RefundVOProvider provider;
    private final OrderInStoreDetail detail;

    private RefundEntryMapper(RefundVOProvider provider, OrderInStoreDetail detail) {
        this.provider = provider;
        this.detail = detail;
    }

    public static Function of(RefundVOProvider provider, OrderInStoreDetail detail) {
        return new RefundEntryMapper(provider, detail);
    }

    @Override
    public Object apply(Object value) {
        Map.Entry<String, List<OrderPay>> entry = (Map.Entry<String, List<OrderPay>>)value;
        RefundInfoVO result = new RefundInfoVO();

        // The list is taken as non-empty, which NonEmptyEntryPredicate ensures before this mapper
        // runs.
        OrderPay pay = entry.getValue().get(0);
        result.operatorName = OrderDisplayUtils.appendCodeToName(pay.getOperatorName(), OrderDisplayUtils.getCashierNameByIdString(pay.getOperator()));
        // Whether the amount gets a negative sign depends on the adjust type of the order base
        // shown in base info, not on the pays themselves.
        result.refundAmount = provider.formatAmountWithLabel(entry.getValue(), pay.getPayTypeShowName(), AdjustOrderUtils.isNegativeType(detail.getOrderBaseShowInBaseInfo().getAdjustType()));
        // A CANCEL status is shown as the fixed refund-success text; every other status shows its
        // own name.
        result.refundStatus = pay.getStatus() == OrderPayStatusEnum.CANCEL ? " 退款成功" : pay.getStatus().getName();
        result.refundWay = pay.isManual() ? "人工确认退款" : "系统退款";
        result.refundReason = pay.getReason();
        result.createdTime = DateTimeUtils.format(pay.getCreatedTime(), "yyyy/MM/dd HH:mm");
        result.modifyTime = DateTimeUtils.format(pay.getModifyTime(), "yyyy/MM/dd HH:mm");
        // The serial number falls back to the trade number when the refund number is empty.
        result.serialNo = StringUtils2.isEmpty((CharSequence) pay.getRefundNo()) ? pay.getTradeNo() : pay.getRefundNo();
        return result;
    }
}
