/*
 * 支付代码/数据异常：本地数据缺失或构造支付参数出错。
 */
package com.sankuai.ng.checkout.service.common.exception;


public class PayCodeException extends PayBaseException {

    /**
     * Both flags stay false, through the base one-argument constructor.
     */
    public PayCodeException(String message) {
        super(message);
    }
}
