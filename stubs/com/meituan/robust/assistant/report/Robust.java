package com.meituan.robust.assistant.report;

import android.content.Context;

/**
 * 替身（stand-in for the maker's hot-patch report SDK）：没有补丁服务，init 不做事，不拉补丁。
 */
public class Robust {
    public static void init(Context context, RobustParamsProvider provider) {
    }
}
