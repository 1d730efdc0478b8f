package com.meituan.snare;

/**
 * 替身（stand-in for the snare crash SDK's ReportExtrasProvider）：为某个处理器生成附加信息。
 */
public interface ReportExtrasProvider {
    ReportExtras provide(CrashHandler handler);
}
