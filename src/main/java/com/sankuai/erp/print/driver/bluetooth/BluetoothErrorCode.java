/*
 * 蓝牙打印的错误码与提示：搜索、配对和连接失败时随 BluetoothException 或监听回调给出。
 * 码值只在打印组件内部设置与比较。
 */
package com.sankuai.erp.print.driver.bluetooth;

/**
 * Each constant fixes its own numeric code, so codes do not depend on declaration order.
 */
public enum BluetoothErrorCode {
    /**
     * Codes run from 1 to 8 and reach callers through BluetoothException.getCode.
     */
    SYSTEM_ERROR(1, "蓝牙系统错误"),
    BLUETOOTH_NULL(2, "设备不支持蓝牙"),
    BLUETOOTH_CONTEXT_NULL(3, "蓝牙上下文为空"),
    BLUETOOTH_CLOSE(4, "蓝牙未打开"),
    BLUETOOTH_SCANING(5, "蓝牙正在搜索"),
    BLUETOOTH_ADDRESS_ILLEGAL(6, "蓝牙地址不合法"),
    BLUETOOTH_BOUND_ERROR(7, "蓝牙配对失败"),
    /**
     * Android needs location permission before a Bluetooth scan returns devices, hence a code of
     * its own.
     */
    ACCESS_COARSE_LOCATION_UNAUTHORIZED(8, "未授予定位权限，无法搜索蓝牙设备");

    private final int code;
    private final String message;

    BluetoothErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
