/*
 * 支付流程就此结束：参数或接口答复不对，不再往下走。
 */
package com.sankuai.ng.checkout.service.common.exception;


public class PayEndFlowException extends PayBaseException {

    /**
     * The caller sets both flags; nothing here changes or defaults them.
     */
    public PayEndFlowException(String message, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        super(message, hasBeenHandle, needRefreshCheckoutPage);
    }
}
