/*
 * Supplies the push settings that XpushInitializer.initPush passes into XmdPushAdapter: package
 * and app names, app version, device id and MAC address, label, icons and notification colour.
 * Most values are constants. App version, device id, MAC address and label are looked up on each
 * call from AppConfig, DeviceInfo2, MacAddressUtils and string resources, and the device name is
 * left to XmdPushConfig. No PushAppIdKey is supplied, and no vendor, backup or extra channel is
 * enabled.
 */
package com.sankuai.erp.waiter.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.AppConfig;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.utils.MacAddressUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.common.xmd.bean.PushAppIdKey;
import com.sankuai.ng.common.xmd.config.XmdPushConfig;

public class WaiterPushConfig extends XmdPushConfig {
    /**
     * Patch Class For Robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaiterPushConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "554d54980021b3e80971f645e3b4036f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "554d54980021b3e80971f645e3b4036f", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String getPackageName() {
        // Package and app names are constant strings rather than values read from a Context.
        return "com.sankuai.erp.rms.waiter.pad";
    }

    @Override
    public int getAppType() {
        return 0;
    }

    @Override
    public String getAppName() {
        return "rms_waiter_pad";
    }

    @Override
    public int getAppVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "900c71dfc1549f6ae106477c9c77d769", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "900c71dfc1549f6ae106477c9c77d769", new Class[0], Integer.TYPE);
        }
        // Read from AppConfig on each call, so the current value is reported rather than one
        // captured at construction.
        return AppConfig.appVersionNo;
    }

    @Override
    public PushAppIdKey getPushAppIdKey() {
        return null;
    }

    @Override
    public String getDeviceId() {
        // Read on each call from DeviceInfo2.deviceId, whatever that field holds at the moment.
        return DeviceInfo2.deviceId;
    }

    @Override
    public String getMacAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b7294c836a50575b708f7fd9546486b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b7294c836a50575b708f7fd9546486b", new Class[0], String.class);
        }
        // Takes the application Context from AppHelper, so this config object needs no Context of
        // its own.
        return MacAddressUtils.getMacAddress3(AppHelper.getApplication());
    }

    @Override
    public String getAppLabel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66bdab9e596ad5b059b68ea312ecd42d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66bdab9e596ad5b059b68ea312ecd42d", new Class[0], String.class);
        }
        // Resolved from string resources on each call, so the label follows the current locale.
        return ResourceUtils.getString(R.string.nc_waiter_name);
    }

    @Override
    public String getDeviceName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f3aa270cf97c70b5e712c1a3d7c5823", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f3aa270cf97c70b5e712c1a3d7c5823", new Class[0], String.class);
        }
        // Returns XmdPushConfig's own device name; the override only adds the patch entry point.
        return super.getDeviceName();
    }

    @Override
    public boolean isDebug() {
        // Fixed to false whatever the build type.
        return false;
    }

    @Override
    public int getSmallIcon() {
        // The same launcher mipmap id serves as the small, large and notification icon.
        return R.mipmap.nc_ic_launcher;
    }

    @Override
    public int getLargeIcon() {
        return R.mipmap.nc_ic_launcher;
    }

    @Override
    public int getNotificationIcon() {
        return R.mipmap.nc_ic_launcher;
    }

    @Override
    public int getNotificationColor() {
        // Returns a colour resource id, not a resolved colour value.
        return R.color.np_colorPrimary;
    }

    @Override
    public String getExtra() {
        return "";
    }

    @Override
    public PushAppIdKey getBackupPushAppIdKey() {
        return null;
    }

    @Override
    public PushAppIdKey getExtraPushAppIdKey() {
        return null;
    }

    /**
     * Vendor, backup and extra push are all switched off, and the three PushAppIdKey getters all
     * return null.
     */
    @Override
    public boolean isVendorPushEnabled() {
        return false;
    }

    @Override
    public boolean isBackupPushEnabled() {
        return false;
    }

    @Override
    public boolean isExtraPushEnabled() {
        return false;
    }
}
