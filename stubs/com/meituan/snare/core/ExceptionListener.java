package com.meituan.snare.core;

/**
 * 替身（stand-in for the snare crash SDK's ExceptionListener）：捕获器发现崩溃时通知。
 */
public interface ExceptionListener {
    void onException(int status, String message, Thread thread, Throwable throwable);
}
