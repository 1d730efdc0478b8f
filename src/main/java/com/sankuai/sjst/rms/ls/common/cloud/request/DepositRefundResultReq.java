/*
 * Holds a deposit refund completion callback; Lombok's all-args constructor takes capitalType,
 * payTradeNo and refundTradeNo in declaration order.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

/**
 * 押金退款完成回调请求
 *
 */
@Data
@AllArgsConstructor
@ToString
public class DepositRefundResultReq {
    /**
     * The only field here that can be null.
     */
    private String capitalType;

    /**
     * 支付交易号
     */
    private long payTradeNo;

    /**
     * 退款交易号
     */
    private long refundTradeNo;
}
