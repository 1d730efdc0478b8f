package com.meituan.android.common.horn.extra.sharkpush;

/**
 * 替身（stand-in for the maker's remote config SDK）：配置变更推送通道的单例。
 */
public class HornSharkPush {
    private static final HornSharkPush INSTANCE = new HornSharkPush();
    private final SharkPushProvider provider = new SharkPushProvider() {
    };

    public static HornSharkPush getInstance() {
        return INSTANCE;
    }

    public SharkPushProvider provider() {
        return provider;
    }
}
