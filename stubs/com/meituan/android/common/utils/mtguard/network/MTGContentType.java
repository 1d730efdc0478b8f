package com.meituan.android.common.utils.mtguard.network;

/**
 * 替身（stand-in for the guard SDK's request content types）。
 */
public enum MTGContentType {
    application_json
}
