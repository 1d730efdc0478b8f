/*
 * 支付业务错误（接口答复失败、数据不满足支付条件等）。
 */
package com.sankuai.ng.checkout.service.common.exception;


public class PayBizException extends PayBaseException {

    /**
     * All three values go straight to PayBaseException; no flag has a default here.
     */
    public PayBizException(String message, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        super(message, hasBeenHandle, needRefreshCheckoutPage);
    }
}
