/*
 * Gives EPassportSDK the same kind of IRequiredParams values as PadRequiredParams, differing in a
 * bg source of 7, a part type of 1, and getUUID and getFingerPrint declaring IOException. Keys,
 * language tags and the null sub-brand and service-phone entries are constants; the UUID comes
 * from DeviceInfo2 on each call unless a Robust patch registered in patchRedirect answers.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.epassport.EPassportSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

import java.io.IOException;

public class PosRequiredParams implements EPassportSDK.IRequiredParams {
    public static ChangeQuickRedirect patchRedirect;

    public PosRequiredParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3fb6b50b71ee5fe9609e346ff3963deb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3fb6b50b71ee5fe9609e346ff3963deb", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String getUUID() throws IOException {
        // Callers reaching this through the class must catch or declare IOException, even though
        // the body shown does not throw one itself.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "08a668685e9cea897fe9c866aaeeaf1d", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "08a668685e9cea897fe9c866aaeeaf1d", new Class[0], String.class) : DeviceInfo2.getDeviceUuid();
    }

    @Override
    public String getAppKey() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getAppSecret() {
        return "YOUR_APP_SECRET";
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public int getBgSource() {
        return 7;
    }

    @Override
    public String getSubBrandWaimaiAppKey() {
        // Both sub-brand values and the service phone come back as null rather than an empty
        // string.
        return null;
    }

    @Override
    public String getSubBrandWaimaiAppSecret() {
        return null;
    }

    @Override
    public String getFingerPrint() throws IOException {
        return "FingerPrint";
    }

    @Override
    public int getPartType() {
        return 1;
    }

    @Override
    public boolean getLogDebug() {
        return false;
    }

    @Override
    public String getBizServicePhone() {
        return null;
    }

    @Override
    public String getLanguageEnv() {
        return "zh-Hans";
    }

    @Override
    public String getInterCodeEnv() {
        return "zh-Hans";
    }
}
