/*
 * Wraps the shared device fields and one business event into the single flat map that report
 * serializes as the message body.
 */
package com.sankuai.ng.business.common.monitor.bean;

import com.sankuai.ng.business.common.monitor.bean.base.AbstractRmsInfo;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.config.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class RmsMonitorInfo extends AbstractRmsInfo {
    private CommonRmsInfo commonRmsInfo;

    private CommonBusinessInfo businessInfo;

    /**
     * default constructor
     */
    public RmsMonitorInfo() {
        commonRmsInfo = new CommonRmsInfo();
    }

    /**
     * constructor
     */
    public RmsMonitorInfo(AppInfo appInfo, CommonBusinessInfo businessInfo) {
        // Device fields are copied from the AppInfo once here, so later changes to the AppInfo do
        // not reach this object.
        commonRmsInfo = new CommonRmsInfo(appInfo);
        this.businessInfo = businessInfo;
    }

    public CommonBusinessInfo getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(CommonBusinessInfo businessInfo) {
        this.businessInfo = businessInfo;
    }

    public CommonRmsInfo getCommonRmsInfo() {
        return commonRmsInfo;
    }

    public void setCommonRmsInfo(CommonRmsInfo commonRmsInfo) {
        this.commonRmsInfo = commonRmsInfo;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Common fields go in first, so a business key with the same name overwrites them.
        if (commonRmsInfo != null) {
            map.putAll(commonRmsInfo.toMap());
        }

        if (businessInfo == null) {
            return map;
        }
        map.putAll(businessInfo.toCommonBusinessMap());

        // Exception reports carry only the common business map, business reports add ext only when
        // isExpand is true, metrics always add metrics_map, and other types get nothing extra.
        switch (businessInfo.getMonitorType()) {
            case MonitorType.TYPE_EXCEPTION:
                break;
            case MonitorType.TYPE_BUSINESS:
                if (businessInfo.isExpand()) {
                    map.put("ext", businessInfo.toMap());
                }
                break;

            case MonitorType.TYPE_METRICS:
                map.put("metrics_map", businessInfo.toMap());
                break;

            default:
                break;
        }

        return map;
    }

    @Override
    public boolean checkAvailable() {
        // Checks only that both parts exist, not whether their own checkAvailable passes.
        return commonRmsInfo != null && businessInfo != null;
    }
}
