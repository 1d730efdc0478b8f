/*
 * Supplies the update module with the app's identity and runtime details, read on every call from
 * static AppInfo fields, the shop info singleton, string resources and the Android build. Nothing
 * is cached, so answers follow those sources as they change. Platform, project name, patch
 * version, custom type and extra info are fixed constants.
 */
package com.sankuai.erp.waiter.init.update;

import android.os.Build;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.update.UpdateEnvironment;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.ResourceUtils;

public class UpdateInfoProvider implements UpdateEnvironment {
    @Override
    public boolean isDebugEnabled() {
        return AppInfo.debug;
    }

    @Override
    public String getChannelName() {
        return AppInfo.channel;
    }

    @Override
    public String getVersionName() {
        return AppInfo.versionName;
    }

    @Override
    public String getAppName() {
        // The name comes from a string resource, so it follows the resources selected for the
        // device's language.
        return ResourceUtils.getString(R.string.nc_waiter_name);
    }

    @Override
    public String getProductCode() {
        return AppInfo.productCode;
    }

    @Override
    public int getVersionCode() {
        return AppInfo.versionCode;
    }

    @Override
    public int getOsVersion() {
        // Reports the Android API level, not the release version string.
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getDeviceId() {
        return ShopInfoManager.getInstance().getDeviceUuid();
    }

    @Override
    public long getBuildNumber() {
        return AppInfo.buildNumber;
    }

    @Override
    public long getPatchVersion() {
        return 0;
    }

    @Override
    public String getPlatform() {
        return "android";
    }

    @Override
    public String getProjectName() {
        return "rms_waiter_pad";
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public int getCustomType() {
        return 0;
    }
}
