/*
 * Enumerates print-job states with numeric codes used to decode a status field. fromCode maps a
 * code back to its constant by linear search.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

/**
 * 用于解析status字段额外信息
 */
@KeepThis
public enum JobStatus {
    WAITING(1, "等待中"),
    SUBMIT(2, "提交打印"),
    SUBMIT_ING(3, "打印提交中"),
    FAULT(4, "错误"),
    DONE(5, "完成"),
    PRINTER_NOT_EXIST(6, "打印机不存在"),
    JOB_NOT_EXISTS(7, "任务不存在"),
    TIMEOUT(8, "超时"),
    OPEN_BOX(9, "打印机开盖"),
    MISS_PAPER(10, "打印机缺纸"),
    /**
     * Codes 11 and 12 have no constant, so fromCode reports them as WAITING.
     */
    CUT_ERROR(13, "切刀故障"),
    REPEAT_FAIL(14, "补打失败"),
    NOT_FULL_TICKET(15, "票面不完整"),;
    JobStatus(int code, String status) {
        this.code = code;
        this.status = status;
    }

    private int code;
    private String status;

    public int getCode() {
        return this.code;
    }

    public String getStatus() {
        return this.status;
    }

    public static JobStatus fromCode(int code) {
        JobStatus[] values = JobStatus.values();
        for (JobStatus value : values) {
            if (code == value.getCode()) {
                return value;
            }
        }
        // Any unknown code, including 0 or a negative one, decodes to WAITING rather than null.
        return WAITING;
    }
}
