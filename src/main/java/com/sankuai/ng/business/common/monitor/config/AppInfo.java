/*
 * Getter-only contract for account, device, system, app and business-line values. Each
 * implementation decides where these values come from and how it builds them.
 */
package com.sankuai.ng.business.common.monitor.config;

/**
 * @Description 配置app信息
 */
public interface AppInfo {
    int getAccountId();

    int getPoiId();

    String getUnionId();

    String getMeChartNo();

    String getModel();

    String getSystemName();

    String getSystemVersion();

    String getAppVersion();

    String getDeviceId();

    String getBrand();

    long getSntpTime();

    String getSn();

    int getAppCode();

    int getBusinessLine();
}
