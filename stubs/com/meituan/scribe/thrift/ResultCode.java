/*
 * 日志收集服务 Thrift 接口的替身（stand-in for the log collector's generated Thrift code):
 * log 调用的返回码。
 */
package com.meituan.scribe.thrift;

public enum ResultCode {
    OK(0),
    TRY_LATER(1);

    private final int value;

    ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResultCode findByValue(int value) {
        for (ResultCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }
}
