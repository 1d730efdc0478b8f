/*
 * Supplies the fixed settings that EPassportSDK asks for through IRequiredParams. Most getters
 * return constants. getAppSecret picks between a test and a production secret by build type, and
 * getUUID reads the device UUID from DeviceInfo2.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import com.meituan.epassport.EPassportSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;

public class EPassportParams implements EPassportSDK.IRequiredParams {

    public static ChangeQuickRedirect changeQuickRedirect;

    public EPassportParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb14444057af1b15f96ca8809ea0db94", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb14444057af1b15f96ca8809ea0db94", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String getAppKey() {
        // Returns the same key for debug and release builds, unlike getAppSecret.
        return "YOUR_APP_KEY";
    }

    @Override
    public String getAppSecret() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6132d1074878927a53351ccf6354c03", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6132d1074878927a53351ccf6354c03", new Class[0], String.class);
        }
        // The choice is made on each call, from AppHelper.isDebugBuild().
        if (AppHelper.isDebugBuild()) {
            return "YOUR_TEST_APP_SECRET"; // 测试
        } else {
            return "YOUR_PROD_APP_SECRET"; // 生产
        }
    }

    @Override
    public String getSubBrandWaimaiAppKey() {
        // Returns null, as does the sub-brand secret getter below.
        return null;
    }

    @Override
    public String getSubBrandWaimaiAppSecret() {
        return null;
    }

    @Override
    public String getUUID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9dc4ad2aa904ffe2b7c4dc7f5c6cf047", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9dc4ad2aa904ffe2b7c4dc7f5c6cf047", new Class[0], String.class);
        }
        // Only this getter and getAppSecret go through the patch dispatch; the others return their
        // constants directly.
        return DeviceInfo2.getDeviceUuid();
    }

    @Override
    public String getLanguageEnv() {
        // The language and inter-code environments both return the same tag, zh-Hans.
        return "zh-Hans";
    }

    @Override
    public String getInterCodeEnv() {
        return "zh-Hans";
    }

    @Override
    public String getFingerPrint() {
        return "FingerPrint";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public int getBgSource() {
        return 17;
    }

    @Override
    public String getBizServicePhone() {
        return null;
    }

    @Override
    public int getPartType() {
        return 0;
    }

    @Override
    public boolean getLogDebug() {
        // SDK debug logging stays off in every build type, because this does not consult
        // AppHelper.isDebugBuild().
        return false;
    }
}
