/*
 * 蓝牙操作失败：带错误码，消息为错误码的提示。
 */
package com.sankuai.erp.print.driver.bluetooth;

/**
 * A checked exception, so callers must catch or declare it.
 */
public class BluetoothException extends Exception {

    private final int code;

    /**
     * Keeps only the numeric code and the message; the enum constant itself is not stored.
     */
    public BluetoothException(BluetoothErrorCode errorCode) {
        super(errorCode.getMessage());
        this.code = errorCode.getCode();
    }

    /**
     * Also keeps the underlying failure as the cause.
     */
    public BluetoothException(BluetoothErrorCode errorCode, Throwable cause) {
        super(errorCode.getMessage(), cause);
        this.code = errorCode.getCode();
    }

    public int getCode() {
        return code;
    }
}
