package com.meituan.robust.assistant.report;

import android.content.Context;

/**
 * 替身（stand-in for the maker's hot-patch report SDK）：没有补丁服务，init 只记下参数来源，不拉补丁。
 */
public class Robust {
    private static RobustParamsProvider sProvider;

    public static void init(Context context, RobustParamsProvider provider) {
        sProvider = provider;
    }
}
