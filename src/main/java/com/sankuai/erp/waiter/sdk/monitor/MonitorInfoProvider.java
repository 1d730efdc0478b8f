/*
 * Supplies the monitoring module's AppInfo with the app's shop, user, device and version
 * identifiers. Each value is read from shared info singletons and static fields on every call,
 * with nothing cached here. The system version is the numeric SDK level as a string, and the
 * system name is fixed. Time comes from the SNTP-corrected clock rather than the device clock. Two
 * AppInfo types meet in this file, so the common info one is written fully qualified to avoid
 * clashing with the implemented interface.
 */
package com.sankuai.erp.waiter.sdk.monitor;

import android.os.Build;

import com.meituan.android.time.SntpClock;
import com.sankuai.erp.base.service.utils.SnUtils;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.ng.business.common.monitor.config.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.info.UserCenter;

public class MonitorInfoProvider implements AppInfo {
    @Override
    public String getMeChartNo() {
        return ShopInfoManager.getInstance().getTenantNo();
    }

    @Override
    public int getPoiId() {
        return UserCenter.getInstance().getPoiId();
    }

    @Override
    public int getAccountId() {
        return UserCenter.getInstance().getAccountId();
    }

    @Override
    public String getDeviceId() {
        return com.sankuai.ng.common.info.AppInfo.deviceId;
    }

    @Override
    public String getUnionId() {
        return com.sankuai.ng.common.info.AppInfo.uuid;
    }

    @Override
    public String getModel() {
        return CommonUtils.getModel();
    }

    @Override
    public String getBrand() {
        return CommonUtils.getBrand();
    }

    @Override
    public String getSn() {
        return SnUtils.getSn();
    }

    @Override
    public String getAppVersion() {
        return com.sankuai.ng.common.info.AppInfo.versionName;
    }

    @Override
    public String getSystemVersion() {
        // For example, API 29 is reported as "29", not as a release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public String getSystemName() {
        return "android";
    }

    @Override
    public long getSntpTime() {
        return SntpClock.currentTimeMillis();
    }

    @Override
    public int getAppCode() {
        // Both this and getBusinessLine return fixed constants on every call.
        return 45;
    }

    @Override
    public int getBusinessLine() {
        return 600;
    }
}
