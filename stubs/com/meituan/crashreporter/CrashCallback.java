package com.meituan.crashreporter;

import java.util.Map;

/**
 * 替身（stand-in for the crash reporter SDK's crash callback）：崩溃记录存下之前告诉应用，应用可借机落盘日志；
 * 返回的附加信息并入这次崩溃的自定义信息（可为 null）。
 */
public interface CrashCallback {
    Map<String, Object> onCrash(String reason, boolean saveMm);
}
