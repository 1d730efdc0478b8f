/*
 * Holds a CRM pre-authorization refund or settlement request, linking the original payment trade
 * number to a separate refund trade number, a total amount and a business order number. The
 * deposit id goes into a private nested RefundInfo, created through buildRefundInfo.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * @description:预授权(CRM)退款或核销请求
 **/
@Data
@ToString
public class DepositRefundReq {

    /**
     * 押金类型
     */
    private String capitalType;

    /**
     * 支付流水号,预授权流水号
     */
    private long payTradeNo;

    /**
     * 退款流水号
     */
    private long refundTradeNo;

    /**
     * 退款总金额
     */
    private long amount;

    /**
     * 退款信息
     */
    private RefundInfo refundInfo;

    /**
     * 业务单号
     */
    private String bizOrderNo;

    /**
     * Overwrites any existing refundInfo, so calling it twice keeps only the second deposit id.
     */
    public void buildRefundInfo(String depositId) {
        this.refundInfo = new RefundInfo(depositId);
    }

    /**
     * 详细退款信息
     */
    @Data
    @AllArgsConstructor
    private class RefundInfo {
        /**
         * 押金Id
         */
        private String depositId;
    }


}
