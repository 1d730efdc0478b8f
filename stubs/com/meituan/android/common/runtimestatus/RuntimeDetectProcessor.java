package com.meituan.android.common.runtimestatus;

/**
 * 替身（stand-in for the guard SDK's RuntimeDetectProcessor）：检测由防护原生库完成，保持 native。
 */
public class RuntimeDetectProcessor {
    public static native int getIsUnsafe();
}
