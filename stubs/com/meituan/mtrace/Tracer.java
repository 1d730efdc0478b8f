/*
 * 链路跟踪 SDK 的替身（stand-in for the distributed-tracing SDK).
 * 只保留日志插件调用的成员：b() 读出当前线程上的 traceId，没有时为 null。
 */
package com.meituan.mtrace;

public class Tracer {

    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<String>();

    /** 当前线程的 traceId。 */
    public static String b() {
        return TRACE_ID.get();
    }
}
