package com.meituan.crashreporter.interceptor;

/**
 * 替身（stand-in for the crash reporter SDK's CrashInterceptor）：CrashReporter 只保存它，没有调用其成员。
 */
public interface CrashInterceptor {
}
