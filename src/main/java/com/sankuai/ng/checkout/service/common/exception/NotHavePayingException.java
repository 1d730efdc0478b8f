/*
 * 查询支付结果时订单里没有支付中的流水。
 */
package com.sankuai.ng.checkout.service.common.exception;

public class NotHavePayingException extends PayBaseException {

    /**
     * Fixed message, with both flags of PayBaseException left false.
     */
    public NotHavePayingException() {
        super("没有支付中的流水");
    }
}
