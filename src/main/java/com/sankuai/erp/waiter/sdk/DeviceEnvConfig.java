/*
 * Answers the device SDK's DeviceEnv queries mostly with constants, while four getters read static
 * fields of DeviceInfo2 at call time and so reflect whatever DeviceInfo2 holds when asked. Only
 * the constructor and getEnvType consult PatchProxy, so those two alone can be swapped for a
 * Robust patch through patchRedirect.
 */
package com.sankuai.erp.waiter.sdk;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.ng.component.devicesdk.env.DeviceEnv;

/**
 * 设备环境配置
 */

public class DeviceEnvConfig implements DeviceEnv {
    /**
     * PatchProxy reads this field to decide whether a patch replaces a method body; being public
     * and static, it can be set from outside the class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 未赋值常量
     */
    private static final int NO_VALUE = -1;

    public DeviceEnvConfig() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8fda01e222978c5513fc0edb339ebc31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8fda01e222978c5513fc0edb339ebc31", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isBindPoiActionSuccess() {
        return false;
    }

    @Override
    public String getAppCode() {
        return "";
    }

    @Override
    public String getSecret() {
        return "";
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public int getEnvType() {
        // When a patch answers, its boxed Integer result is unwrapped and returned, and the body
        // below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a9a059c263545627fc91ac7e36ba6400", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a9a059c263545627fc91ac7e36ba6400", new Class[0], Integer.TYPE)).intValue();
        }
        try {
            // The literal parses to 58; a NumberFormatException from a non-numeric string would be
            // swallowed and NO_VALUE (-1) returned instead.
            return Integer.parseInt("58");
        } catch (Exception ignore) {
        }
        return NO_VALUE;
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo2.versionName;
    }

    @Override
    public int getAppId() {
        return DeviceInfo2.versionCode;
    }

    @Override
    public String getUnionId() {
        return DeviceInfo2.deviceModel;
    }

    @Override
    public String getBindPoiId() {
        return DeviceInfo2.channel;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getDeviceSn() {
        return "";
    }

    @Override
    public int getPoiId() {
        return 2;
    }

    @Override
    public String getDxMappingId() {
        return "MEITUAN";
    }
}
