package com.meituan.crashreporter.lifecycle;

/**
 * 替身（stand-in for the crash reporter SDK's LifecycleListener）：应用切到前台或后台时通知。
 */
public interface LifecycleListener {
    void onForeground();

    void onBackground();
}
