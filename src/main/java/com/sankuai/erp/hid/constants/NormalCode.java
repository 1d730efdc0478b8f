/*
 * General device error codes with messages, exposed through ErrorCode, plus a lookup from a raw
 * code back to its text.
 */
package com.sankuai.erp.hid.constants;

/**
 * 常规的错误码定义
 */
public enum NormalCode implements ErrorCode {

    SUCCESS(0, "正常"),
    DEVICE_NO_PERMISSION(1, "设备无权限"),
    DEVICE_NOT_FIND(2, "设备未找到"),
    DEVICE_OPEN_FAILURE(3, "设备开启失败"),
    DEVICE_CHECK_FAILURE(4, "设备检测失败"),
    DEVICE_PARAMS_ERROR(5, "参数异常"),
    /**
     * Code 16 skips 6–15 and is the same number as ICReaderCode.DEVICE_NAME_ERROR.
     */
    DEVICE_NAME_ERROR(16, "设备名错误"),
    ;

    private final int errCode;
    private final String errMsg;

    NormalCode(int code, String msg) {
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
     * For example, 16 returns the device-name message, while 6 matches nothing and returns the
     * fallback text.
     */
    public static String getErrorMsg(int errCode) {
        for (NormalCode da : values()) {
            if (da.errCode == errCode) {
                return da.errMsg;
            }
        }
        return "未定义错误信息";
    }
}
