/*
 * Static helpers over an order's pay records: finding the first unsettled PAY record of a given
 * pay type, reading its paid amount for a payment config, and building a paid offline pay record
 * from a payment config.
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

/**
 * 支付订单 Helper
 */
public final class PayOrderHelper {
    public static final long AMOUNT_UNIT = 1000000;

    private PayOrderHelper() {
    }

    /**
     * 获取指定支付方式的未结算的pay
     *
     * @param order   订单
     * @param payType 结付方式
     */
    public static OrderPay findUnsettledPay(Order order, int payType) {
        if (order == null || CollectionUtils2.isEmpty(order.getPays())) {
            return null;
        }
        // Returns the first match in list order; CHANGE records and settled records are skipped,
        // so a second unsettled PAY of the same type is never returned.
        for (OrderPay pay : order.getPays()) {
            if (pay.getPayType() == payType &&
                    pay.getType() == OrderPayTypeEnum.PAY &&
                    !pay.isSettled()) {
                return pay;
            }
        }
        return null;
    }

    /**
     * 已支付金额
     */
    public static long getPayedAmount(Order order, PaymentConfig paymentConfig) {
        if (order == null || paymentConfig == null) {
            return 0L;
        }
        // The config's sequence serves as the pay type to match; when no unsettled pay matches,
        // the result is 0.
        OrderPay orderPay = findUnsettledPay(order, paymentConfig.getSequence());
        if (orderPay != null) {
             return orderPay.getPayed();
        }
        return 0L;
    }

    public static OrderPay createOfflinePay(PaymentConfig paymentConfig, long payedAmount, String tradeNo) {
        OrderPay orderPay = new OrderPay();
        orderPay.setPayType(paymentConfig.getSequence());
        orderPay.setPayed(payedAmount);
        orderPay.setPayTypeName(paymentConfig.getLegacyCode());
        orderPay.setStatus(OrderPayStatusEnum.PAID);
        orderPay.setTradeNo(tradeNo);
        // A negative amount marks the record as CHANGE instead of PAY; for example, -500 gives
        // CHANGE, while 0 and 500 give PAY.
        orderPay.setType(payedAmount >= 0 ? OrderPayTypeEnum.PAY : OrderPayTypeEnum.CHANGE);
        // Only custom pay configs get a JSON extra, which records whether change is allowed and
        // the payment code type.
        if (PayHelper.isCustomPayConfig(paymentConfig)) {
            OrderPayExtraHelper.OfflinePayExtra extra = new OrderPayExtraHelper.OfflinePayExtra();
            extra.setCanChange(PayHelper.isPayModeNotTwo(paymentConfig));
            extra.setTypeCode(paymentConfig.getPaymentCodeType().getType());
            orderPay.setExtra(JsonUtils.toJson(extra));
        }
        return orderPay;
    }
}
