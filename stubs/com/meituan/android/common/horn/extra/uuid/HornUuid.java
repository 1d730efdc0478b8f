package com.meituan.android.common.horn.extra.uuid;

/**
 * 替身（stand-in for the maker's remote config SDK）：设备标识来源的单例。
 */
public class HornUuid {
    private static final HornUuid INSTANCE = new HornUuid();
    private final UuidProvider provider = new UuidProvider() {
    };

    public static HornUuid getInstance() {
        return INSTANCE;
    }

    public UuidProvider provider() {
        return provider;
    }
}
