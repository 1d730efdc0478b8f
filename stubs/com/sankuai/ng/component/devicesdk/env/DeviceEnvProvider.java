package com.sankuai.ng.component.devicesdk.env;

/**
 * 替身（stand-in for the maker's device binding SDK）：宿主应用提供给设备 SDK 的应用与门店信息。
 */
public interface DeviceEnvProvider {
    String getVersionName();

    int getVersionCode();

    String getPackageName();

    String getChannel();

    String getVendor();

    String getTenantId();

    int getAppType();

    String getPoiId();

    String getDeviceId();

    String getUuid();

    int getBuildCode();

    boolean isDebug();

    boolean isTestEnv();

    String getAccountId();

    String getAccountName();
}
