/*
 * 在线支付的错误类型：上报与异常里使用的错误码和默认提示（码值只在本端设置与比较，这里自定）。
 */
package com.sankuai.ng.deal.pay.sdk.exception;

public enum PayErrorType {

    ONLINE_PAY_GET_REFUND_TRADE_NO_FAILED(3001, "获取撤销流水号失败");

    /**
     * Both are public and final, so callers read code and message directly. The single constant
     * carries code 3001.
     */
    public final int code;
    public final String message;

    PayErrorType(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
