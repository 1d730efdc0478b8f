package com.meituan.robust.assistant.report;

import android.content.Context;

/**
 * 替身（stand-in for the maker's hot-patch report SDK）：上报补丁状态时带的应用参数。
 */
public interface RobustParamsProvider {
    long getUserID(Context context);

    String getVersionName(Context context);

    String getChannel(Context context);

    String getUUID(Context context);
}
