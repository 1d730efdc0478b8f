package com.meituan.android.common.rootdetection;

/**
 * 替身（stand-in for the guard SDK's RootDetectionProcessor）：检测由防护原生库完成，保持 native。
 */
public class RootDetectionProcessor {
    public static native int getIsRoot();
}
