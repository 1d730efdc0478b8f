/*
 * Holds the device, app and account fields shared by every report, filled once from an AppInfo and
 * flattened into a map with snake_case keys. RmsMonitorInfo builds one per message and merges its
 * map first, so business keys can override these. checkAvailable treats it as usable only when the
 * core identifying fields are set.
 */
package com.sankuai.ng.business.common.monitor.bean;

import com.sankuai.ng.business.common.monitor.MonitorConstants;
import com.sankuai.ng.business.common.monitor.bean.base.AbstractRmsInfo;
import com.sankuai.ng.business.common.monitor.config.AppInfo;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的上报信息。
 */
public final class CommonRmsInfo extends AbstractRmsInfo {
    private String sdkVersion;
    private String brand;
    private String model;
    private String sn;
    private String systemName;
    private String systemVersion;
    private String poiId;
    private String meChartNo;
    private int accountId;
    /**
     * -1 marks an unset app code or business line, and checkAvailable rejects either while it
     * stays -1.
     */
    private int appCode = -1;
    private int businessLine = -1;
    private String appVersion;
    private String deviceId;
    private String unionId;

    /**
     * Leaves every string null and both codes at -1, so checkAvailable returns false for such an
     * instance.
     */
    public CommonRmsInfo() {
    }

    /**
     * 使用{@link AppInfo}实例化。
     *
     * @param appInfo 相关配置
     */
    public CommonRmsInfo(AppInfo appInfo) {
        this.sdkVersion = MonitorConstants.SDK_VERSION;
        // A null AppInfo sets only sdkVersion, leaving the instance unavailable by checkAvailable.
        if (appInfo != null) {
            this.brand = appInfo.getBrand();
            this.model = appInfo.getModel();
            this.sn = appInfo.getSn();
            // Converted with String.valueOf, so toMap emits poi_id as text.
            this.poiId = String.valueOf(appInfo.getPoiId());
            this.meChartNo = appInfo.getMeChartNo();
            this.accountId = appInfo.getAccountId();
            this.appCode = appInfo.getAppCode();
            this.businessLine = appInfo.getBusinessLine();
            this.appVersion = appInfo.getAppVersion();
            this.deviceId = appInfo.getDeviceId();
            this.unionId = appInfo.getUnionId();
            this.systemName = appInfo.getSystemName();
            this.systemVersion = appInfo.getSystemVersion();
        }
    }


    @Override
    public Map<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("sdk_version", sdkVersion);
        map.put("brand", brand);
        map.put("model", model);
        map.put("sn", sn);
        map.put("poi_id", poiId);
        // meChartNo is published under the merchant_no key; the map keys, not the field names, end
        // up in the report JSON.
        map.put("merchant_no", meChartNo);
        map.put("account_id", accountId);
        map.put("app_code", appCode);
        map.put("biz_line", businessLine);
        map.put("app_version", appVersion);
        map.put("device_id", deviceId);
        map.put("union_id", unionId);
        map.put("sys_name", systemName);
        map.put("sys_version", systemVersion);
        return map;
    }

    @Override
    public boolean checkAvailable() {
        // An empty model or app version fails the check; brand, sn, poiId and the remaining fields
        // are not tested.
        return !StringUtils2.isEmpty(model)
                && !StringUtils2.isEmpty(appVersion)
                && appCode != -1
                && businessLine != -1;
    }

    @Override
    public String toString() {
        // Includes the toMap and checkAvailable results, so each log of this object rebuilds the
        // map.
        return "CommonRmsInfo{" +
                "sdkVersion='" + sdkVersion + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", sn='" + sn + '\'' +
                ", systemName='" + systemName + '\'' +
                ", systemVersion='" + systemVersion + '\'' +
                ", poiId='" + poiId + '\'' +
                ", meChartNo='" + meChartNo + '\'' +
                ", accountId=" + accountId +
                ", appCode=" + appCode +
                ", businessLine=" + businessLine +
                ", appVersion='" + appVersion + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", unionId='" + unionId + '\'' +
                ", toMap=" + toMap() +
                ", checkAvailable=" + checkAvailable() +
                '}';
    }
}
