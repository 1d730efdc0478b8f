/*
 * 扫码支付失败：带支付 SDK 的错误码与失败原因；取不到支付流水时用 GET_TRADE_NO_ERROR。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.entity;

import com.sankuai.ng.checkout.service.common.exception.PayBaseException;

public class ScanPayException extends PayBaseException {

    /**
     * One shared instance with code -1; hasBeenHandle is false, so whoever catches it still shows
     * the message.
     */
    public static final ScanPayException GET_TRADE_NO_ERROR = new ScanPayException(-1, "获取支付流水失败，请重试", false);

    private final int errorCode;

    /**
     * BScanCPresenter fills it from the SDK error code and fail reason.
     */
    public ScanPayException(int errorCode, String message, boolean hasBeenHandle) {
        // needRefreshCheckoutPage is always false for this type.
        super(message, hasBeenHandle, false);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
