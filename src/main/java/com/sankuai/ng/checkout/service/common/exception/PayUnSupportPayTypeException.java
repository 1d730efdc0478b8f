/*
 * 不支持的支付方式（或该支付方式不支持此操作）。
 */
package com.sankuai.ng.checkout.service.common.exception;


public class PayUnSupportPayTypeException extends PayBaseException {

    /**
     * Both flags are false, through the base one-argument constructor.
     */
    public PayUnSupportPayTypeException(String message) {
        super(message);
    }
}
