/*
 * Starts Robust's reporting component for the application by handing Robust.init a provider whose
 * callbacks supply the user ID, version name, channel and UUID. The provider reads ScanBindManager
 * and DeviceInfo2 when Robust calls it, not when initRobust runs, so later changes to the shop
 * binding or device info are seen. initRobust is static and synchronized on the class, so
 * concurrent calls run one after another.
 */
package com.sankuai.erp.waiter.sdk;

import android.app.Application;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.assistant.report.Robust;
import com.meituan.robust.assistant.report.RobustParamsProvider;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;

/**
 * Robust 初始化
 */

public class RobustInitializer {
    public static ChangeQuickRedirect patchRedirect;

    public RobustInitializer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3ad3a77acd4ed295347c64168d9bd128", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3ad3a77acd4ed295347c64168d9bd128", new Class[0], Void.TYPE);
        }
    }

    public static synchronized void initRobust(final Application application) {

        // A static method has no instance, so null is the target and true marks the call as
        // static; when a patch answers, the early return skips Robust.init entirely.
        if (PatchProxy.isSupport(new Object[]{application}, null, patchRedirect, true, "e7f77f89d8c9e3702a07f01ca46e2740", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, patchRedirect, true, "e7f77f89d8c9e3702a07f01ca46e2740", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        Robust.init(application, new RobustParamsProvider() {
            // The anonymous provider has its own patchRedirect, so its getUserID and getUUID are
            // patched independently of the outer class, while getVersionName and getChannel have
            // no patch check.
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public long getUserID(Context context) {
                // The user ID reported is the shop ID of the ScanBindManager singleton; the
                // context argument is only forwarded to a patch.
                return PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "9a1fbc1177ac364535a2d58a8c070a9f", 4611686018427387904L, new Class[]{Context.class}, Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "9a1fbc1177ac364535a2d58a8c070a9f", new Class[]{Context.class}, Long.TYPE)).longValue() : ScanBindManager.getInstance().getShopId();
            }

            @Override
            public String getVersionName(Context context) {
                return DeviceInfo2.versionName;
            }

            @Override
            public String getChannel(Context context) {
                return DeviceInfo2.channel;
            }

            @Override
            public String getUUID(Context context) {
                return PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "f16ccaa6eb7777750f0a8c6b596a0406", 4611686018427387904L, new Class[]{Context.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "f16ccaa6eb7777750f0a8c6b596a0406", new Class[]{Context.class}, String.class) : DeviceInfo2.getDeviceUuid();
            }

        });
    }
}
