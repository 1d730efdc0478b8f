/*
 * Smart-plate error codes: 0 means success and every failure is negative, each exposed through
 * ErrorCode with a lookup from code to message.
 */
package com.sankuai.erp.hid.constants;

/**
 * 智能盘的错误码定义
 */
public enum SmartPlateCode implements ErrorCode {

    SUCCESS(0, "操作完成"),
    ERROR_DISCONNECT(-1, "设备未连接"),
    ERROR_NO_TAG(-2, "盘面内无卡"),
    ERROR_WRITE_FAILURE(-3, "写标签失败"),
    ERROR_READ_FAILURE(-4, "读标签失败"),
    /**
     * Codes run from 0 down to -14 with no gaps, so the next new constant would take -15.
     */
    ERROR_PARSING(-5, "解析响应中"),
    ERROR_HS_PACKAGE_PARSE(-6, "浩顺接受指令通讯包分析错误"),
    ERROR_HS_CONNECT(-7, "浩顺连接设备错误"),
    ERROR_HS_VERSION(-8, "浩顺固件和软件版本错误"),
    ERROR_VERIFY(-9, "校验位验证错误"),
    ERROR_OVER_LENGTH(-10, "写入数据长度超出限制"),
    ERROR_UNKNOWN(-11, "未知错误"),
    ERROR_NO_PERMISSION(-12, "设备无权限"),
    ERROR_OPEN_FAILURE(-13, "设备打开失败"),
    ERROR_DEVICE_NAME(-14, "设备名错误"),
    ;

    private final int errCode;
    private final String errMsg;

    SmartPlateCode(int code, String msg) {
        errCode = code;
        errMsg = msg;
    }

    @Override
    public int getCode() {
        return errCode;
    }

    @Override
    public String getMessage() {
        return errMsg;
    }

    /**
     * For example, -3 returns the write-failure message, while any positive code such as 1 matches
     * nothing and returns the fallback text.
     */
    public static String getErrorMsg(int errCode) {
        for (SmartPlateCode da : values()) {
            if (da.errCode == errCode) {
                return da.errMsg;
            }
        }
        return "未定义错误信息";
    }
}
