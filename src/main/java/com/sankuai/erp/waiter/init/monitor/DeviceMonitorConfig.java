/*
 * Supplies device, shop, app and network details for monitor reports. Shop fields come from
 * ShopInfoManager, most device and version fields from AppInfo, the time from SntpClock, and
 * network state from NetworkChannelManager and NetworkUtils. getNetType combines the channel name
 * with getNetworkName, and getPushToken falls back to the tenant number when no push token exists.
 * Most getters first let PatchProxy supply a redirected result through changeQuickRedirect.
 */
package com.sankuai.erp.waiter.init.monitor;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.DeviceUtils;
import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.business.common.monitor.config.BaseMonitorConfig;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.NetworkUtils;

/**
 * 监控相关的配置封装
 *
 */
public class DeviceMonitorConfig extends BaseMonitorConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getMeChartNo() {
        // If PatchProxy reports a redirect for this method, the result of accessDispatch is
        // returned and the body below is skipped; the same guard opens the other getters.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "3ca8faaa437224c618fb1420f9367ac3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "3ca8faaa437224c618fb1420f9367ac3");
        }
        return ShopInfoManager.getInstance().getTenantNo();
    }

    @Override
    public int getPoiId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "02aefed52667d4a014dc69062bd52b61",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "02aefed52667d4a014dc69062bd52b61");
        }
        return ShopInfoManager.getInstance().getPoiId();
    }

    @Override
    public int getAccountId() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b0cb1f54122555e8637058e2d1c64d12",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "b0cb1f54122555e8637058e2d1c64d12");
        }
        return ShopInfoManager.getInstance().getAccountId();
    }

    @Override
    public String getDeviceId() {
        // Reads the static AppInfo field on each call, so a later update to it shows in later
        // reports.
        return AppInfo.deviceId;
    }

    @Override
    public String getUnionId() {
        // Returns the same value as getDeviceId, so both ids in a report always match.
        return AppInfo.deviceId;
    }

    @Override
    public String getModel() {
        return AppInfo.model;
    }

    @Override
    public String getBrand() {
        return AppInfo.brand;
    }

    @Override
    public String getSn() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9aea8b7c6860fbba84a4b491369b8315",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "9aea8b7c6860fbba84a4b491369b8315");
        }
        // The serial number comes from DeviceUtils rather than AppInfo, unlike the model and brand
        // fields.
        return DeviceUtils.getSerialNumber();
    }

    @Override
    public String getAppVersion() {
        return AppInfo.appVersion;
    }

    @Override
    public int getAppCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "8a79c49f097e3f7a5298db75e206c8e5",
                4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "8a79c49f097e3f7a5298db75e206c8e5");
        }
        // The version code comes from the AppConstants constant and is reported alongside the
        // AppInfo version string.
        return AppConstants.VERSION_CODE;
    }

    @Override
    public String getSystemVersion() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6237fe1d21b4a01ff086ba60c52761ae",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "6237fe1d21b4a01ff086ba60c52761ae");
        }
        // Reports the API level as text: SDK_INT 28 gives "28", not a release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public long getSntpTime() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "4c7773fe00d6d71fd64989c443d4a5ec",
                4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "4c7773fe00d6d71fd64989c443d4a5ec");
        }
        // The time comes from SntpClock rather than System.currentTimeMillis.
        return SntpClock.currentTimeMillis();
    }

    @Override
    public String getNetType() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "d3877f1850253b667114feaa3cf719d8",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "d3877f1850253b667114feaa3cf719d8");
        }
        NetworkChannelManager manager = NetworkChannelManager.getInstance();
        // XM is checked before PIKE, so if both report true the result is XM; if neither does, the
        // result is OKHTTP.
        String netType = manager.isXm() ? "XM" : (manager.isPike() ? "PIKE" : "OKHTTP");

        // For example, a PIKE channel on code 0 gives "PIKE_WIFI", and OKHTTP with an unmatched
        // code gives "OKHTTP_UNKNOWN".
        return netType + "_" + getNetworkName();
    }

    @Override
    public String getPushToken() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "6936b5f1f72884c72ecc679cd9121c0e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "6936b5f1f72884c72ecc679cd9121c0e");
        }
        // A non-empty push token is returned as it is; the fallback carries a label prefix,
        // "TenantNo=" followed by the tenant number, so the source of the value can be told apart.
        String token = PushManager.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            // 推送ID为空时，用门店No代替
            String tenantNo = ShopInfoManager.getInstance().getTenantNo();
            token = TextUtils.isEmpty(tenantNo) ? null : "TenantNo=" + tenantNo;
        }
        if (TextUtils.isEmpty(token)) {
            // 仍为空时，用日志页面的UID代替
            token = "LoganPageUID=" + AppInfo.deviceId;
        }

        return token;
    }

    /**
     * Called only by getNetType, to build the suffix of its result.
     */
    private String getNetworkName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9b4a27f16551116fedaa2bad42625ffc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "9b4a27f16551116fedaa2bad42625ffc");
        }
        // Maps NetworkUtils codes to names: 0 is WIFI, 2 to 4 become 2G to 4G, and any other code,
        // including 1, is reported as UNKNOWN.
        int netType = NetworkUtils.getNetworkType(AppContext.getInstance());
        switch (netType) {
            case 0:
                return "WIFI";
            case 2:
                return "2G";
            case 3:
                return "3G";
            case 4:
                return "4G";
            default:
                return "UNKNOWN";
        }
    }

    @Override
    public int getBusinessLine() {
        // Fixed value, not read from settings or AppInfo.
        return 600;
    }

    @Override
    public String getSystemName() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "14800fed122e4a5990bcbbdec70dbdfe",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "14800fed122e4a5990bcbbdec70dbdfe");
        }
        // Constant platform name; unlike getSystemVersion, it does not vary by device.
        return "android";
    }
}
