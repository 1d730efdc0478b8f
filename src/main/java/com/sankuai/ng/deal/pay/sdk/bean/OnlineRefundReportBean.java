/*
 * 在线支付撤销（退款）过程的上报内容：订单、支付流水、撤销流水、金额、原因、操作人与结果。
 */
package com.sankuai.ng.deal.pay.sdk.bean;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class OnlineRefundReportBean {

    private String orderId;
    private String tradeNo;
    private String refundTradeNo;
    /**
     * Kept as a long. It stays 0 when the builder never sets it.
     */
    private long totalFee;
    private String refundReason;
    private String operator;
    private String operatorName;
    private int payStatus;
    private int result;
    private String errorMsg;

    public static class Builder {

        /**
         * Each Builder wraps a single bean from the start, and build hands back that same object.
         * Setters called after build therefore still change it, and a second build returns the
         * same instance. Fields that are not set keep Java defaults: null for strings and 0 for
         * numbers.
         */
        private final OnlineRefundReportBean bean = new OnlineRefundReportBean();

        public Builder orderId(String orderId) {
            bean.orderId = orderId;
            return this;
        }

        public Builder tradeNo(String tradeNo) {
            bean.tradeNo = tradeNo;
            return this;
        }

        public Builder refundTradeNo(String refundTradeNo) {
            bean.refundTradeNo = refundTradeNo;
            return this;
        }

        public Builder totalFee(long totalFee) {
            bean.totalFee = totalFee;
            return this;
        }

        public Builder refundReason(String refundReason) {
            bean.refundReason = refundReason;
            return this;
        }

        public Builder operator(String operator) {
            bean.operator = operator;
            return this;
        }

        public Builder operatorName(String operatorName) {
            bean.operatorName = operatorName;
            return this;
        }

        public Builder payStatus(int payStatus) {
            bean.payStatus = payStatus;
            return this;
        }

        public Builder result(int result) {
            bean.result = result;
            return this;
        }

        public Builder errorMsg(String errorMsg) {
            bean.errorMsg = errorMsg;
            return this;
        }

        public OnlineRefundReportBean build() {
            return bean;
        }
    }
}
