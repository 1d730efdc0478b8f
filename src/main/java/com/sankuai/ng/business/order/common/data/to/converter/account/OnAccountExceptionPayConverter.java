/*
 * Turns an order's abnormal payments into PaymentRecordVO display rows, one per ExceptionPayTO, in
 * source order. fromInternal guards the input and maps each entry through convertExceptionPayItem.
 * That method fills the record from the pay entry and from the order base status. getStatusName
 * picks the status text. The nullable pay fields are compared to the int constants through
 * CollectionUtils3.isEqual.
 */
package com.sankuai.ng.business.order.common.data.to.converter.account;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.account.ExceptionPayTO;
import com.sankuai.ng.business.order.common.data.to.account.OrderDetailTO;
import com.sankuai.ng.business.order.common.data.vo.instore.PaymentRecordVO;
import com.sankuai.ng.business.order.constants.enums.InStoreOrderStatusEnum;
import com.sankuai.ng.business.order.constants.enums.TradeStatusEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OnAccountExceptionPayConverter extends BaseConverter<OrderDetailTO, List<PaymentRecordVO>> {
    public static final String TAG = "OnAccountExceptionPayConverter";
    /**
     * Deal status that sets the cancelled flag and makes getStatusName return its dealt-with text
     * ahead of every other case.
     */
    public static final int DEAL_STATUS_DEALED = 1;
    /**
     * Trade type that marks the entry as a refund, both for the refund flag and for the refund
     * branch of getStatusName.
     */
    public static final int TRADE_TYPE_REFUND = 1;
    /**
     * canRefund value that, together with an order not in ORDERED status, sets the closed flag.
     */
    public static final int CAN_REFUND = 1;

    @Override
    protected List<PaymentRecordVO> fromInternal(@NotNull OrderDetailTO orderDetail) {
        List<PaymentRecordVO> result;
        // Returns the shared immutable Collections.emptyList when the base is missing or there are
        // no abnormal pays, so callers must not add to the result. The guard also lets
        // convertExceptionPayItem read the order base freely.
        if (orderDetail.getOrderBase() == null || CollectionUtils2.isEmpty(orderDetail.getAbnormalPays())) {
            Logger2.info(TAG, "OrderBase is null or AbnormalPays is empty");
            result = Collections.emptyList();
        } else {
            result = Stream.of(orderDetail.getAbnormalPays()).map(e -> convertExceptionPayItem(e, orderDetail)).toList();
        }
        return result;
    }

    @Override
    protected OrderDetailTO toInternal(@NotNull List<PaymentRecordVO> sourceData) {
        return null;
    }

    private PaymentRecordVO convertExceptionPayItem(ExceptionPayTO exceptionPayTO, OrderDetailTO order) {
        PaymentRecordVO paymentRecordVO = new PaymentRecordVO();
        paymentRecordVO.setTradeNote(String.valueOf(order.getOrderBase().getId()));
        // isOrdered uses InStoreOrderStatusEnum and feeds only the closed flag; the primary-text
        // checks below use OrderStatusEnum.
        boolean isOrdered = order.getOrderBase().getStatus() == InStoreOrderStatusEnum.ORDERED.getStatus().intValue();
        paymentRecordVO.setRefund(CollectionUtils3.isEqual(TRADE_TYPE_REFUND, exceptionPayTO.getTradeType()));
        paymentRecordVO.setRefundTradeNo(exceptionPayTO.getRefundNo());

        // The related refund number is copied only when positive; null, zero or negative leaves
        // the refund outer number unset.
        if (exceptionPayTO.getRelationRefundNo() != null && exceptionPayTO.getRelationRefundNo() > 0) {
            paymentRecordVO.setRefundOuterNo(exceptionPayTO.getRelationRefundNo());
        }

        paymentRecordVO.setSerialNumber(exceptionPayTO.getTradeNo());
        paymentRecordVO.setCancelled(CollectionUtils3.isEqual(DEAL_STATUS_DEALED, exceptionPayTO.getDealStatus()));
        // Payment amount and refund amount both take the paid amount.
        paymentRecordVO.setPaymentAmount(exceptionPayTO.getPayed());
        paymentRecordVO.setRefundAmount(exceptionPayTO.getPayed());

        // Record type is 1 only when the pay status equals REFUNDFAIL's status, otherwise 0.
        if (CollectionUtils3.isEqual(TradeStatusEnum.REFUNDFAIL.getStatus(), exceptionPayTO.getPayStatus())) {
            paymentRecordVO.setRecordType(1);
        } else {
            paymentRecordVO.setRecordType(0);
        }
        paymentRecordVO.setStatusText(getStatusName(exceptionPayTO));
        paymentRecordVO.setTradeStatus(exceptionPayTO.getPayStatus());
        paymentRecordVO.setTradeLabel(PayHelper.getDisplayPayTypeName(exceptionPayTO.getPayType()));
        // For example, canRefund 1 on an order whose status is ORDERED gives closed false.
        paymentRecordVO.setClosed(CollectionUtils3.isEqual(CAN_REFUND, exceptionPayTO.getCanRefund()) && !isOrdered);
        // Confirmed only when the pay scene code equals 9.
        paymentRecordVO.setConfirmed(CollectionUtils3.isEqual(exceptionPayTO.getPaySceneCode(), 9));
        paymentRecordVO.setFailReason(exceptionPayTO.getRefundFailedReason());
        paymentRecordVO.setTitleName(DateUtils.format(exceptionPayTO.getPayTime(), "yyyy/MM/dd HH:mm"));

        // Guidance text is set only for canceled or settled orders; for any other status the
        // primary text stays unset.
        if (OrderStatusEnum.CANCELED.getStatus() == order.getOrderBase().getStatus()) {
            paymentRecordVO.setPrimaryText("请到“接单>扫码点餐”页面拒单后线下处理");
        } else if (OrderStatusEnum.SETTLED.getStatus() == order.getOrderBase().getStatus()) {
            paymentRecordVO.setPrimaryText("请反结账后到“接单>扫码点餐”页面接单");
        }
        paymentRecordVO.setOrderSource(order.getOrderBase().getSource());
        return paymentRecordVO;
    }

    /**
     * Precedence: a dealt-with entry wins, then refund trades, then the plain enum text. The
     * status comes from getOrderStatus, not the pay status used for the record type. An unknown
     * status falls back to the pending text. For refunds without a positive related refund number,
     * REFUNDXCEPTION, REFUNDXCEPTION_TWO and REFUNDFAIL also collapse to pending. So a refund in
     * REFUNDFAIL shows pending, but with related refund number 5 it shows REFUNDFAIL's own value.
     */
    private String getStatusName(ExceptionPayTO exceptionPayTO) {
        String statusName;
        if (CollectionUtils3.isEqual(DEAL_STATUS_DEALED, exceptionPayTO.getDealStatus())) {
            statusName = "已处理";
        } else if (CollectionUtils3.isEqual(TRADE_TYPE_REFUND, exceptionPayTO.getTradeType())) {
            if (exceptionPayTO.getRelationRefundNo() != null && exceptionPayTO.getRelationRefundNo() > 0) {
                TradeStatusEnum tradeStatusEnum = TradeStatusEnum.getEnum(exceptionPayTO.getOrderStatus());
                statusName = tradeStatusEnum == null ? "待处理" : tradeStatusEnum.getValue();
            } else {
                TradeStatusEnum tradeStatusEnum = TradeStatusEnum.getEnum(exceptionPayTO.getOrderStatus());
                if (TradeStatusEnum.REFUNDXCEPTION == tradeStatusEnum || TradeStatusEnum.REFUNDXCEPTION_TWO == tradeStatusEnum || TradeStatusEnum.REFUNDFAIL == tradeStatusEnum) {
                    statusName = "待处理";
                } else {
                    statusName = tradeStatusEnum == null ? "待处理" : tradeStatusEnum.getValue();
                }
            }
        } else {
            TradeStatusEnum tradeStatusEnum = TradeStatusEnum.getEnum(exceptionPayTO.getOrderStatus());
            statusName = tradeStatusEnum == null ? "待处理" : tradeStatusEnum.getValue();
        }
        return statusName;
    }
}
