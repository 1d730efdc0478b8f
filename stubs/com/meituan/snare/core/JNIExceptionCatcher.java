package com.meituan.snare.core;

/**
 * 替身（stand-in for the snare crash SDK's native crash catcher）：原生信号捕获要靠 SDK 的 so 库，
 * 这里不装任何库，所以登记后不会有原生崩溃通知。
 */
public class JNIExceptionCatcher {

    public void register(ExceptionListener listener) {
    }
}
