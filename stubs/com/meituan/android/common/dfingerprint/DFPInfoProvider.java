package com.meituan.android.common.dfingerprint;

/**
 * 替身（stand-in for the guard SDK's DFPInfoProvider）：业务给指纹采集提供的应用信息。
 */
public interface DFPInfoProvider {
    String getAppVersion();

    String getVersionName();

    String getUUID();

    String getSdkVersion();

    String getSource();

    String getBusiness();

    String getChannel();

    String getExtra();
}
