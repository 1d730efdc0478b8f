package com.meituan.android.common.horn.extra.uuid;

/**
 * 替身（stand-in for the maker's remote config SDK）：配置请求用的设备标识来源（这里没有配置请求，不取值）。
 */
public interface UuidProvider {
}
