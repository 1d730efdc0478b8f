/*
 * Supplies the fixed settings that XmdConfig needs for the waiter pad app. The app code comes from
 * AppConstants, the key and release flag come from AppInfo, the device serial comes from
 * MacAddressUtils, and the name, icons and theme colour come from resources. Several methods first
 * run a Robust hot-patch check: if a patch covers that method, its result is returned and the
 * default below is skipped. The push-key methods return null and isEnabled, isBackgroundPush and
 * isSandbox return false. The only shared state is the static patch hook field.
 */
package com.sankuai.erp.waiter.init.xpush;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.common.MacAddressUtils;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.xmd.bean.PushAppIdKey;
import com.sankuai.ng.common.xmd.config.XmdConfig;

public class PadXpushConfig extends XmdConfig {

    /**
     * Hook field that Robust fills in when a patch for this class is loaded; every isSupport check
     * in this class consults it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getAppCode() {
        // When a patch handles this method, its value is returned and the constant below is never
        // read.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7b938f36fa32c49d1516bb39396dbe8", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "f7b938f36fa32c49d1516bb39396dbe8");
        }
        // The app code is taken from the order app id constant, unlike the key below, which comes
        // from AppInfo.
        return AppConstants.orderAppId;
    }

    @Override
    public boolean isReleaseBuild() {
        // Read from AppInfo on every call and not copied into a field here, so a later change to
        // the flag is seen.
        return AppInfo.releaseBuild;
    }

    @Override
    public String getAppKey() {
        return AppInfo.appKey;
    }

    @Override
    public String getDeviceSn() {
        // Computed on every call from the Application that CommonUtils returns; this class caches
        // nothing.
        return MacAddressUtils.getMacAddress2(CommonUtils.getApplication());
    }

    @Override
    public String getAppName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "519718225bae58076de567ddef6cee21", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "519718225bae58076de567ddef6cee21");
        }
        // Resolved from the string resource when called rather than stored, so the name always
        // matches the packaged resource.
        return ResourceUtils.getString(R.string.nc_waiter_name);
    }

    @Override
    public String getSubtitle() {
        // Unpatched, the subtitle is left to XmdConfig's own implementation.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a86be8f6c47d26c32bc50370329c1d2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "4a86be8f6c47d26c32bc50370329c1d2");
        } else return super.getSubtitle();
    }

    @Override
    public boolean isEnabled() {
        // Returns false unconditionally, and nothing in this class overrides that.
        return false;
    }

    @Override
    public String getPackageName() {
        // The package name is a literal, not read from the running context, so it has to be edited
        // by hand if the application id ever changes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4de0c8cf2eb1dae50512c01e3646cfa8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "4de0c8cf2eb1dae50512c01e3646cfa8");
        } else return "com.sankuai.erp.rms.waiter.pad";
    }

    @Override
    public int getPlatformType() {
        return 0;
    }

    @Override
    public String getAppTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1be8fdadfa327a17d6424729676cc27c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "1be8fdadfa327a17d6424729676cc27c");
        } else return "rms_waiter_pad";
    }

    @Override
    public PushAppIdKey getPushKey() {
        // No push key is provided here; the sandbox and production variants below also return
        // null.
        return null;
    }

    @Override
    public boolean isBackgroundPush() {
        return false;
    }

    @Override
    public boolean isSandbox() {
        return false;
    }

    @Override
    public PushAppIdKey getSandboxPushKey() {
        return null;
    }

    @Override
    public PushAppIdKey getProductionPushKey() {
        return null;
    }

    @Override
    public int getIconResId() {
        // The large and notification icons below return this same launcher mipmap, so changing the
        // icon means editing all three methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9da241ceae4ab481373d9850fc59422c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "9da241ceae4ab481373d9850fc59422c");
        } else return R.mipmap.nc_ic_launcher;
    }

    @Override
    public int getLargeIconResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b91f350087a7c4d00330c291d57e068", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "3b91f350087a7c4d00330c291d57e068");
        } else return R.mipmap.nc_ic_launcher;
    }

    @Override
    public int getNotificationIconResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46e458e77257b6fca910a7fde65fc2f2", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "46e458e77257b6fca910a7fde65fc2f2");
        } else return R.mipmap.nc_ic_launcher;
    }

    @Override
    public int getThemeColorResId() {
        // This returns an R.color resource id, not a resolved colour value.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed49d57649feee92c4d518697620de14", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "ed49d57649feee92c4d518697620de14");
        } else return R.color.np_colorPrimary;
    }

    @Override
    public String getExtraInfo() {
        // Unpatched, the extra info is the empty string rather than null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f89518ad2131e384ea8fe0166e53f2b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "3f89518ad2131e384ea8fe0166e53f2b");
        } else return "";
    }
}
