package com.meituan.android.common.emulatordetection;

/**
 * 替身（stand-in for the guard SDK's EmulatorDetectionProcessor）：检测由防护原生库完成，保持 native。
 */
public class EmulatorDetectionProcessor {
    public static native int getIsEmulator();
}
