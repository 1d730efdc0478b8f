/*
 * Enumerates printer connection and hardware states, each with a numeric code and a Chinese
 * description; fromCode maps a code back to its constant by scanning values().
 */
package com.sankuai.erp.core.bean;

public enum DriverStatus {
    INIT(-1, "初始状态"),
    DISCONNECT(0, "断开连接"),
    CONNECTING(1, "正在连接"),
    CONNECTED(2, "连接成功"),
    MISS_PAPER(3, "缺纸状态"),
    CUT_ERROR(4, "切刀故障"),
    BOX_ERROR(5, "钱箱故障"),
    RECOVERABLE_ERROR(6, "可恢复错误"),
    FATAL_ERROR(7, "未知错误"),
    OK(8, "工作状态"),
    PERMISSION(9, "没有权限"),
    OFFLINE(10, "脱机状态"),
    OPEN_BOX(11, "开盖状态"),
    NOT_EXIST(12, "打印机不存在"),
    BLUETOOTH_OFF(13, "蓝牙设备关闭"),
    OVER_HEAT(14, "打印机过热"),;

    private int code;
    private String status;

    DriverStatus(int code, String status) {
        this.code = code;
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Any code without a constant, such as 99, maps to NOT_EXIST rather than null, so callers
     * never get null back.
     */
    public static DriverStatus fromCode(int code) {
        for (DriverStatus status : DriverStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        // 未预期异常
        return NOT_EXIST;
    }

}
