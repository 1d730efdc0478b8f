package com.meituan.android.common.dfingerprint.collection.workers;

import android.content.Context;

/**
 * 替身（stand-in for the guard SDK's remote config worker）：没有远程配置，指纹开关为默认的开（1）。
 */
public class ConfigWorker {
    private static final ConfigWorker INSTANCE = new ConfigWorker();

    public static ConfigWorker getInstance(Context context) {
        return INSTANCE;
    }

    public int getDfpSwitch() {
        return 1;
    }
}
