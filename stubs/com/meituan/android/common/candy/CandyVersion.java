package com.meituan.android.common.candy;

/**
 * 替身（stand-in for the guard SDK's candy signature versions）。
 */
public enum CandyVersion {
    Ver1_1
}
