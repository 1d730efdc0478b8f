package com.meituan.snare;

/**
 * 替身（stand-in for the snare crash SDK's ReportCallback）：收到一份崩溃记录。
 */
public interface ReportCallback {
    void onReport(CrashReport2 report);
}
