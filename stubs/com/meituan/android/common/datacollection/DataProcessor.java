package com.meituan.android.common.datacollection;

import android.content.Context;

/**
 * 替身（stand-in for the guard SDK's device data collector）：由防护原生库完成，保持 native。
 */
public class DataProcessor {
    public static native byte[] collect(Context context);
}
