/*
 * Checked exception that pairs a message with an ErrorCode, so callers can branch on getErrorCode
 * instead of parsing the text. OVER_LIMIT_SIZE is the only code.
 */
package com.sankuai.erp.wx.bean;

/**
 * 点菜宝数据处理异常，带错误码（如下发数据超出设备限制）
 */
public class DcbException extends Exception {

    public enum ErrorCode {
        /**
         * 超出设备可容纳的数量或长度
         */
        OVER_LIMIT_SIZE
    }

    private final ErrorCode errorCode;

    public DcbException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
