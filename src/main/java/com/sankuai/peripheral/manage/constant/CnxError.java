/*
 * Connection error codes, each with a message and a flag, retryCheckOnThisError, that is true only
 * for DEVICE_IN_USE and FAIL_TO_OPEN. codeOf scans the constants linearly and maps any unknown
 * code to OTHER, so it never returns null.
 */
package com.sankuai.peripheral.manage.constant;

public enum CnxError {

    UNSUPPORTED(-1, "设备不支持", false),
    OTHER(0, "其他异常", false),
    DEVICE_TYPE_MISMATCH(1, "设备类型不匹配", false),
    DEVICE_IN_USE(2, "设备已被占用", true),
    DEVICE_NOT_FOUND(3, "设备不存在", false),
    NO_PERMISSION(4, "未授予usb权限", false),
    FAIL_TO_OPEN(5, "设备打开失败", true);

    public final int code;
    public final String errorMsg;
    public final boolean retryCheckOnThisError;

    CnxError(final int code, final String errorMsg, final boolean checkOnRetry) {
        this.code = code;
        this.errorMsg = errorMsg;
        this.retryCheckOnThisError = checkOnRetry;
    }

    public static CnxError codeOf(final int code) {
        final CnxError[] errors = CnxError.values();
        for (final CnxError error : errors) {
            if (error.code == code) {
                return error;
            }
        }
        return OTHER;
    }

}
