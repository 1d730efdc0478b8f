package com.meituan.android.common.babel;

/**
 * 替身（stand-in for the babel SDK's config）：SDK 向应用取的渠道、令牌与应用标识。
 */
public abstract class BabelConfig {

    public abstract String getChannel();

    public abstract String getToken();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getAppSecret();
}
