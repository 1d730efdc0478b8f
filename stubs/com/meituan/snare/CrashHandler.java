package com.meituan.snare;

import android.content.Context;

/**
 * 替身（stand-in for the snare crash SDK's CrashHandler）：ExceptionHandlerManager 中登记的一个崩溃处理器，
 * 带名字（key）、上报策略、回调和附加信息来源；extraTag 存放策略为本线程这次崩溃写下的说明。
 */
public class CrashHandler {
    public final ThreadLocal<String> extraTag = new ThreadLocal<>();
    private final Context context;
    private final String key;

    public CrashHandler(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public CrashStrategy getStrategy() {
        return null;
    }

    public ReportCallback getCallback() {
        return null;
    }

    public ReportExtrasProvider getExtrasProvider() {
        return null;
    }
}
