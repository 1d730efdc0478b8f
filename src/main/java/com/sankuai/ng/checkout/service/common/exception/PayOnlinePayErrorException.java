/*
 * 在线支付失败，带云端给出的失败原因。
 */
package com.sankuai.ng.checkout.service.common.exception;


public class PayOnlinePayErrorException extends PayBaseException {

    /**
     * message carries the failure reason; the caller sets both flags explicitly.
     */
    public PayOnlinePayErrorException(String message, boolean hasBeenHandle, boolean needRefreshCheckoutPage) {
        super(message, hasBeenHandle, needRefreshCheckoutPage);
    }
}
