/*
 * Holds a CRM pre-authorization deposit payment request, keyed by payment trade number and
 * business order number. The deposit details sit in a private nested PayInfo, which callers create
 * through buildPayInfo instead of building it themselves.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * @description:预授权(CRM)支付请求
 **/
@Data
@ToString
public class DepositPayReq {

    /**
     * 押金类型
     */
    private String capitalType;

    /**
     * 支付流水号,预授权流水号
     */
    private long payTradeNo;

    /**
     * 订单总金额
     */
    private long amount;

    /**
     * 业务单号（订单号）
     */
    private String bizOrderNo;

    /**
     * 支付信息
     */
    private PayInfo payInfo;

    /**
     * Replaces any earlier payInfo; for example, buildPayInfo(id, 500, true) records 500 left
     * after consumption and asks for that remainder to be refunded.
     */
    public void buildPayInfo(String depositId, long restAmount, boolean refundRestCash) {
        // PayInfo is a non-static inner class, so each instance is tied to this request object.
        this.payInfo = new PayInfo(depositId, restAmount, refundRestCash);
    }

    /**
     * 详细支付信息
     */
    @Data
    @AllArgsConstructor
    private class PayInfo {

        /**
         * 押金id
         */
        private String depositId;
        /**
         * 消费后剩余金额
         */
        private long restAmount;
        /**
         * 是否退剩余押金，true:退，false:不退，默认false
         */
        private boolean refundRestCash;
    }


}
