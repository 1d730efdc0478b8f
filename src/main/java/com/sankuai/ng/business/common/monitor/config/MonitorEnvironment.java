/*
 * Describes the account, app, device, store and network values the monitor attaches to its
 * reports. Implementations supply them, and HornMonitorConfig reads the merchant number, app
 * version and app code through MonitorManager. BaseMonitorConfig gives defaults for three of them.
 */
package com.sankuai.ng.business.common.monitor.config;

import java.util.Map;

/**
 * 监控上报入参配置接口
 *
 */
public interface MonitorEnvironment {

    /**
     * 账户id
     */
    int getAccountId();

    /**
     * app code
     */
    int getAppCode();

    /**
     * app版本
     */
    String getAppVersion();

    String getBrand();

    /**
     * 业务线标识
     */
    int getBusinessLine();

    /**
     * 设备唯一id
     */
    String getDeviceId();

    /**
     * 主动上传一些环境上下文参数
     */
    Map<String, Object> getGlobalContext();

    /**
     * 商家编码
     */
    String getMeChartNo();

    String getModel();

    String getNetType();

    /**
     * 门店id
     */
    int getPoiId();

    String getPushToken();

    /**
     * sn
     */
    String getSn();

    long getSntpTime();

    String getSystemName();

    String getSystemVersion();

    /**
     * unionId
     */
    String getUnionId();
}
