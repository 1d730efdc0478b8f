/*
 * Defines the checked exception thrown by printer code, tagged with an ErrorCode whose number and
 * Chinese message identify the failure, and optionally wrapping an underlying exception whose
 * message then takes precedence.
 */
package com.sankuai.erp.core;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public class PrinterException extends Exception {

    /**
     * Codes are grouped by their hundreds digit: 1xx parameters and driver lookup, 2xx jobs, 3xx
     * initialisation, print service, NSD and byte transmission, 4xx assistant actions.
     */
    public enum ErrorCode {
        PARAM_ERROR(101, "参数错误"),
        PUID_ERROR(102, "驱动 PUID 错误"),
        BRAND_ERROR(103, "驱动 品牌 错误"),
        DRIVER_NOT_FOUND(104, "驱动不存在"),
        JOB_ERROR(201, "任务错误"),
        NONE_INIT_ERROR(301, "未初始化"),
        INIT_ERROR(302, "请不要初始化"),
        PRINT_SERVICE_ERROR(303, "打印服务连接异常"),
        DRIVER_MANAGER_ERROR(304, "No IDriverManager ! You must onInit a IDriverManager"),
        NOT_SUPPORT_NSD_ERROR(305, "平台不支持NSD"),
        NSD_DISABLE_ERROR(306, "未开启NSD功能"),
        DRIVER_TRANSMIT_ERROR(307, "驱动发送字节失败"),
        ASSISTANT_NOT_SUPPORT(401, "不支持此功能"),
        ASSISTANT_ACTION_TIMEOUT(402, "操作超时"),
        ASSISTANT_ERROR(403, "操作失败");

        int code;
        String message;

        ErrorCode(int code, String message) {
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

    private final ErrorCode code;
    private Exception exception;

    public PrinterException(ErrorCode code) {
        this.code = code;
    }

    public PrinterException(ErrorCode code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public int getCode() {
        return code.getCode();
    }

    @Override
    public String getMessage() {
        // A wrapped exception's message wins over the code's built-in text, even when that message
        // is null.
        return exception != null ? exception.getMessage() : code.getMessage();
    }
}
