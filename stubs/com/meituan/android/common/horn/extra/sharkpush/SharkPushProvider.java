package com.meituan.android.common.horn.extra.sharkpush;

/**
 * 替身（stand-in for the maker's remote config SDK）：配置变更推送的通道（这里没有推送）。
 */
public interface SharkPushProvider {
}
