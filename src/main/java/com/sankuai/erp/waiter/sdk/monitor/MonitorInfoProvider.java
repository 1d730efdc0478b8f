package com.sankuai.erp.waiter.sdk.monitor;

import android.os.Build;

import com.meituan.android.time.d;
import com.sankuai.erp.base.service.utils.SnUtils;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.business.common.monitor.config.AppInfo;
import com.sankuai.ng.common.info.UserCenter;

/**
 * Supplies identity and device values for monitoring. Every getter reads the current value on each
 * call, and nothing is cached.
 */
public class MonitorInfoProvider implements AppInfo {
    @Override
    public String getMeChartNo() {
        // The tenant id from the scan binding is used as this number.
        return ScanBindManager.getInstance().getTenantId();
    }

    @Override
    public int getPoiId() {
        return UserCenter.getInstance4().getPoiId();
    }

    @Override
    public int getAccountId() {
        return UserCenter.getInstance4().getAccountId();
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo2.deviceId;
    }

    @Override
    public String getUnionId() {
        return DeviceInfo2.getDeviceUuid();
    }

    @Override
    public String getModel() {
        return AppHelper.getModel();
    }

    @Override
    public String getBrand() {
        return AppHelper.getBrand();
    }

    @Override
    public String getSn() {
        return SnUtils.getSn();
    }

    @Override
    public String getAppVersion() {
        return DeviceInfo2.versionName;
    }

    @Override
    public String getSystemVersion() {
        // This is the numeric API level as text, for example "28", not the release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public String getSystemName() {
        return "android";
    }

    @Override
    public long getSntpTime() {
        return d.a();
    }

    @Override
    public int getAppCode() {
        // This is a fixed value and does not depend on the build or device.
        return 45;
    }

    @Override
    public int getBusinessLine() {
        // This is a fixed value and does not depend on the build or device.
        return 600;
    }
}
