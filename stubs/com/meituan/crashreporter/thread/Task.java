package com.meituan.crashreporter.thread;

/**
 * 替身（stand-in for the crash reporter SDK's Task）：交给 TaskScheduler 执行的一件工作。
 */
public interface Task {
    void run();
}
