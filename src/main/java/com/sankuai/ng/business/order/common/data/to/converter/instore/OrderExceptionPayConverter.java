/*
 * Turns the abnormal payment entries of an order detail into payment record view objects, one
 * record per entry, keeping their order. The action text depends on the order's base status and
 * server version. The status text is chosen by deal status, trade type and trade status. Amounts,
 * numbers, time, pay type and a guidance text drawn from the order's status fill the rest. A null
 * detail or an empty entry list yields an empty list.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.vo.instore.PaymentRecordVO;
import com.sankuai.ng.business.order.constants.enums.InStoreOrderStatusEnum;
import com.sankuai.ng.business.order.constants.enums.TradeStatusEnum;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.AbnormPayDetails;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderExceptionPayConverter extends BaseConverter<OrderDetailTO, List<PaymentRecordVO>> {
    /**
     * These four codes are compared with an entry's canRefund, paySceneCode, dealStatus and
     * tradeType fields through CollectionUtils3.equals.
     */
    public static final int CAN_REFUND = 1;
    public static final int SCAN_PAY_SCENE_CODE = 9;
    public static final int DEAL_STATUS_DEALED = 1;
    public static final int TRADE_TYPE_REFUND = 1;

    @Override
    protected OrderDetailTO toInternal(@NotNull List<PaymentRecordVO> list) {
        return null;
    }

    @Override
    protected List<PaymentRecordVO> fromInternal(@NotNull OrderDetailTO orderDetailTO) {
        if (orderDetailTO == null || CollectionUtils2.isEmpty(orderDetailTO.getAbnormPayDetails())) {
            return Collections.emptyList();
        }
        // Each entry is converted together with the whole detail, because the order id and base
        // status feed every record.
        return Stream.of(orderDetailTO.getAbnormPayDetails()).map(exceptionPay -> convertExceptionPayItem(exceptionPay, orderDetailTO)).toList();
    }

    private PaymentRecordVO convertExceptionPayItem(AbnormPayDetails details, OrderDetailTO orderDetailTO) {
        PaymentRecordVO paymentRecordVO = new PaymentRecordVO();
        // 订单号
        paymentRecordVO.setTradeNote(orderDetailTO.getOrderId());
        // 订单是否为已下单状态
        final boolean orderCancel = InStoreOrderStatusEnum.ORDERED.getStatus() == orderDetailTO.getBase().getStatus();
        // 服务端是否为旧状态版本
        boolean changeToNewStatusVersion = orderDetailTO.getBase().getLsVersion() < 5071000;
        // While the base status equals ORDERED, no action text is set at all, and the same flag
        // forces closed to false further down.
        if (!orderCancel) {
            // Versions below 5071000 choose the text from payStatus, while newer ones use
            // getOperateName, which reads orderStatus instead. For example, lsVersion 5070999 with
            // a refund-fail payStatus gives the retry text. A payStatus that is neither a refund
            // failure nor pay success leaves the text unset.
            if (changeToNewStatusVersion) {
                // 旧版本按支付状态判断
                if (TradeStatusEnum.REFUNDFAIL.getStatus() == details.getPayStatus() ||
                        TradeStatusEnum.REFUNDXCEPTION.getStatus() == details.getPayStatus() ||
                        TradeStatusEnum.REFUNDXCEPTION_TWO.getStatus() == details.getPayStatus()) {
                    paymentRecordVO.setAlternateText("重新退款");
                } else if (TradeStatusEnum.PAYSUCCESS.getStatus() == details.getPayStatus()) {
                    paymentRecordVO.setAlternateText("退款");
                }
            } else {
                //新版本
                paymentRecordVO.setAlternateText(getOperateName(details));
            }
        }
        // 关联退款单号
        if (details.getTagExtraData() != null) {
            // Without tag extra data, the refund outer number stays unset.
            paymentRecordVO.setRefundOuterNo(details.getTagExtraData().relationRefundNo);
        }
        // 状态
        paymentRecordVO.setStatusText(getStatusName(details));
        // 支付金额
        paymentRecordVO.setPaymentAmount(details.totalFee);
        // 已退款金额
        paymentRecordVO.setRefundAmount(details.refundFee);
        // 交易类型
        paymentRecordVO.setRecordType(details.tradeType);
        // 是否已处理
        paymentRecordVO.setCancelled(CollectionUtils3.equals(DEAL_STATUS_DEALED, details.getDealStatus()));
        // 退款单号
        paymentRecordVO.setRefundTradeNo(details.refundNo);
        // 是否退款记录
        paymentRecordVO.setRefund(CollectionUtils3.equals(TRADE_TYPE_REFUND, details.getTradeType()));
        // 流水号
        paymentRecordVO.setSerialNumber(details.tradeno);
        // 退款失败原因
        paymentRecordVO.setFailReason(details.refundFailedReason);
        // 标题
        long createdTime = details.createdTime > 0 ? details.createdTime : details.payTime;

        // createdTime is used when positive, otherwise payTime; either is formatted to minute
        // precision as yyyy/MM/dd HH:mm.
        paymentRecordVO.setTitleName(DateUtils.formatDateTime(createdTime, "yyyy/MM/dd HH:mm"));
        // 支付/退款单状态
        paymentRecordVO.setTradeStatus(details.getOrderStatus());
        // 支付方式
        paymentRecordVO.setTradeLabel(PayHelper.getPayTypeName(details.getPayType()));
        // 是否可退款
        paymentRecordVO.setClosed(
                CollectionUtils3.equals(CAN_REFUND, details.getCanRefund()) &&
                        !orderCancel);
        // 是否扫码支付场景
        paymentRecordVO.setConfirmed(CollectionUtils3.equals(SCAN_PAY_SCENE_CODE, details.getPaySceneCode()));
        // The guidance text follows the base status. A CANCELED order is told to reject it on the
        // scan-order page and handle it offline. A SETTLED order is told to reverse checkout
        // first. Any other status leaves the text unset.
        if (OrderStatusEnum.CANCELED.getStatus() == orderDetailTO.getBase().getStatus()) {
            paymentRecordVO.setPrimaryText("请到“接单>扫码点餐”页面拒单后线下处理");
        } else if (OrderStatusEnum.SETTLED.getStatus() == orderDetailTO.getBase().getStatus()) {
            paymentRecordVO.setPrimaryText("请反结账后到“接单>扫码点餐”页面接单");
        }
        paymentRecordVO.setRetryCount(orderDetailTO.getBase().getSource());
        return paymentRecordVO;
    }

    // 异常支付的操作文案
    private String getOperateName(AbnormPayDetails details) {
        // A refund-fail or either refund-exception status gives the retry text only when the tag
        // extra data has a relation refund number above 0; otherwise it gives plain refund. Pay
        // success gives refund. Anything else returns an empty string, so no action is shown.
        if (TradeStatusEnum.REFUNDFAIL.getStatus() == details.getOrderStatus() ||
                TradeStatusEnum.REFUNDXCEPTION.getStatus() == details.getOrderStatus() ||
                TradeStatusEnum.REFUNDXCEPTION_TWO.getStatus() == details.getOrderStatus()) {
            boolean retryRefund = details.getTagExtraData() != null && details.getTagExtraData().getRelationRefundNo() > 0;
            if (retryRefund) {
                return "重新退款";
            }
            return "退款";
        } else if (TradeStatusEnum.PAYSUCCESS.getStatus() == details.getOrderStatus()) {
            return "退款";
        } else {
            return "";
        }
    }


    // 异常支付的状态文案
    private String getStatusName(AbnormPayDetails details) {
        String statusName;
        // Precedence: a handled entry always reads as handled, whatever its trade status.
        // Refund-type entries come next. Any other entry shows its status enum's value, or pending
        // when the code matches no enum.
        if (CollectionUtils3.equals(DEAL_STATUS_DEALED, details.getDealStatus())) {
            statusName = "已处理";
        } else if (CollectionUtils3.equals(TRADE_TYPE_REFUND, details.getTradeType())) {
            // A refund with relation refund number 0 and status REFUNDFAIL shows pending. With
            // relation refund number 5, the same entry shows REFUNDFAIL's own value. So only a
            // retried refund reveals its failure or exception label.
            boolean retryRefund = details.getTagExtraData() != null && details.getTagExtraData().getRelationRefundNo() > 0;
            if (retryRefund) {
                TradeStatusEnum tradeStatus = TradeStatusEnum.getEnum(details.getOrderStatus());
                statusName = tradeStatus == null ? "待处理" : tradeStatus.getValue();
            } else {
                TradeStatusEnum tradeStatus = TradeStatusEnum.getEnum(details.getOrderStatus());
                if (TradeStatusEnum.REFUNDXCEPTION == tradeStatus || TradeStatusEnum.REFUNDXCEPTION_TWO == tradeStatus || TradeStatusEnum.REFUNDFAIL == tradeStatus) {
                    statusName = "待处理";
                } else {
                    statusName = tradeStatus == null ? "待处理" : tradeStatus.getValue();
                }
            }
        } else {
            TradeStatusEnum tradeStatus = TradeStatusEnum.getEnum(details.getOrderStatus());
            statusName = tradeStatus == null ? "待处理" : tradeStatus.getValue();
        }
        return statusName;
    }
}
