package com.meituan.android.common.horn;

import com.meituan.android.common.horn.extra.sharkpush.SharkPushProvider;
import com.meituan.android.common.horn.extra.uuid.UuidProvider;

/**
 * 替身（stand-in for the maker's remote config SDK）：初始化时由应用提供的设备标识与推送通道。
 */
public interface HornConfiguration {
    UuidProvider uuidProvider();

    SharkPushProvider sharkPushProvider();
}
