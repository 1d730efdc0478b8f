/*
 * Enumerates kinds of print-job payload, either template data or raw bytes for ESC or TSPL, each
 * with a numeric code.
 */
package com.sankuai.erp.core.bean;

public enum JobType {
    @Deprecated STRING(1, "字符串"),
    ESC_XML(2, "esc指令模板数据"),
    TSPL_XML(3, "tspl指令模板数据"),
    RAW_DATA(4, "字节流数组"),
    RAW_DATA_ESC(5, "ESC字节流数据"),
    RAW_DATA_TSPL(6, "TSPL字节流数据"),;
    JobType(int code, String status) {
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

    public static JobType fromId(int id) {
        JobType[] values = JobType.values();
        for (JobType value : values) {
            if (id == value.getCode()) {
                return value;
            }
        }
        // Unknown ids resolve to the deprecated STRING type rather than null.
        return STRING;
    }
}
