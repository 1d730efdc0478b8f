/*
 * 替身（stand-in）：登录中心 SDK 的错误解析。替身只认得自己的 EpassportException，其余错误没有可展示的文字（返回 null）
 */
package com.meituan.epassport.base.error;

public class ErrorParser {
    private static final ErrorParser INSTANCE = new ErrorParser();

    public static ErrorParser getInstance() {
        return INSTANCE;
    }

    public EpassportException parse(Throwable throwable) {
        return throwable instanceof EpassportException ? (EpassportException) throwable : null;
    }
}
