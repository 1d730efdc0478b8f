/*
 * Lists print-service outcomes, each pairing a message with an integer code from 0 to 12, and
 * converts in both directions by scanning all values. A lookup that finds no match falls back to
 * UNKNOWN_ERROR's message or its code 9. Because of that, an unmatched input looks the same as a
 * real unknown error.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.CommonUtils;

/**
 * print service status
 */
public enum PrintServiceStatusEnum {

    SERVICE_NOT_EXIST("打印机服务不存在", 0),
    PRINTER_NOT_EXIST("实体打印机不存在", 1),
    PRINT_ALREADY_EXIST("该实体打印机已经存在", 2),
    UNSUPPORT_SUNMI_PRINTER("该设备不支持商米打印机", 3),
    PRINT_JOB_ALREADY_DONE("XML解析异常", 4),
    PRINT_JOB_ALREADY_EXIST("任务模板错误", 5),
    CREATE_PARAM_ERROR("创建打印机参数错误", 6),
    ADD_JOB_PARAM_ERROR("创建打印任务参数异常", 7),
    PARAM_ERROR("参数异常", 8),
    UNKNOWN_ERROR("未知错误", 9),
    OK("成功", 10),
    PRINTER_NOT_READY("打印机状态不正常", 11),
    PRINTER_SEND_DATA_FAILED("打印机发送数据失败", 12);

    private int errCode;
    private String errMsg;

    PrintServiceStatusEnum(String errMsg, int errCode) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    /**
     * Example: 10 returns OK's message, while 42 matches nothing and returns UNKNOWN_ERROR's
     * message.
     */
    public static String fromId(int code) {
        for (PrintServiceStatusEnum value : PrintServiceStatusEnum.values()) {
            if (code == value.getCode()) {
                return value.errMsg;
            }
        }
        return UNKNOWN_ERROR.errMsg;
    }

    /**
     * Matches the whole message through CommonUtils.isEqual. Any message text outside these
     * thirteen maps to code 9.
     */
    public static int fromMessage(String message) {
        for (PrintServiceStatusEnum value : PrintServiceStatusEnum.values()) {
            if (CommonUtils.isEqual(message, value.errMsg)) {
                return value.errCode;
            }
        }
        return UNKNOWN_ERROR.errCode;
    }

    public int getCode() {
        return errCode;
    }

    public String getMessage() {
        return errMsg;
    }
}
