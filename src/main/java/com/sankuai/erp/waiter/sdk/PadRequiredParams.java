/*
 * Gives EPassportSDK the values it asks for through IRequiredParams: constant keys and language
 * tags, a bg source of 17 and a part type of 0, null for the sub-brand and service-phone entries,
 * and a device UUID from DeviceInfo2. Only the constructor and getUUID check PatchProxy, so no
 * other getter here can be replaced by a Robust patch.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.epassport.EPassportSDK;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;

public class PadRequiredParams implements EPassportSDK.IRequiredParams {
    public static ChangeQuickRedirect patchRedirect;
    public PadRequiredParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "90415b441f9369788cbcc3deddbc477e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "90415b441f9369788cbcc3deddbc477e", new Class[0], Void.TYPE);
        }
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
    public String getSubBrandWaimaiAppKey() {
        return null;
    }

    @Override
    public String getSubBrandWaimaiAppSecret() {
        return null;
    }

    @Override
    public int getBgSource() {
        return 17;
    }

    @Override
    public String getUUID() {
        // No UUID is cached: unless a patch answers, DeviceInfo2.getDeviceUuid() is called on each
        // request, so a changed device UUID shows up on the next call.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "276fdc3ba55e88e436b10e28a4a112d6", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "276fdc3ba55e88e436b10e28a4a112d6", new Class[0], String.class) : DeviceInfo2.getDeviceUuid();
    }

    @Override
    public String getFingerPrint() {
        return "FingerPrint";
    }

    @Override
    public int getPartType() {
        return 0;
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
        // The language and the inter-code environment both report the same tag.
        return "zh-Hans";
    }

    @Override
    public String getInterCodeEnv() {
        return "zh-Hans";
    }
}
