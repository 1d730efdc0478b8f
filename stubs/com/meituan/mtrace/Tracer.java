/*
 * 链路跟踪 SDK 的替身（stand-in for the distributed-tracing SDK).
 * 只保留调用方用到的成员：b() 读出当前线程上的 traceId，没有时为 null；c(key, value) 把一个值放进
 * 当前线程的链路上下文，e(key) 读出它（没有时为 null）。
 */
package com.meituan.mtrace;

public class Tracer {

    private static final ThreadLocal<String> TRACE_ID = new ThreadLocal<String>();

    private static final ThreadLocal<java.util.Map<String, String>> CONTEXT =
            ThreadLocal.withInitial(java.util.HashMap::new);

    /** 当前线程的 traceId。 */
    public static String b() {
        return TRACE_ID.get();
    }

    /** 把 value 放进当前线程的链路上下文。 */
    public static void c(String key, String value) {
        CONTEXT.get().put(key, value);
    }

    /** 当前线程链路上下文中 key 的值。 */
    public static String e(String key) {
        return CONTEXT.get().get(key);
    }
}
