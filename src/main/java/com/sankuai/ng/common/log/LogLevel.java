/*
 * Six levels ordered by code, so a check such as code >= WARN.getCode() admits WARN (4), ERROR (5)
 * and MONITOR (6).
 */
package com.sankuai.ng.common.log;

/**
 * 日志等级：code 越大越重要，desc 为写入日志文件时的等级名
 */
public enum LogLevel {
    VERBOSE(1, "V"),
    DEBUG(2, "D"),
    INFO(3, "I"),
    WARN(4, "W"),
    ERROR(5, "E"),
    MONITOR(6, "M");

    private final int code;
    private final String desc;

    LogLevel(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
