package com.meituan.android.common.pmsprotector;

/**
 * 替身（stand-in for the guard SDK's package-manager protector）：由防护原生库完成，保持 native。
 */
public class PMSProtector {
    public static native void lsPMS();
}
