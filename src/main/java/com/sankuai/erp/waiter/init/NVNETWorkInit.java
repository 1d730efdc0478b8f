/*
 * Main-process startup step that configures the NVNetwork stack and supplies a device uuid.
 * onCreate enables the network and, in debug builds only, adds debug mode, debug logging and a
 * fixed debug server. It then initialises NVNetworkConfig with the app version, the channel and a
 * NvNetworkConfigProvider built on this instance, turns reporting off and starts
 * WaiterNetworkManager. getUuid caches its result in the shared DeviceInfo2.uuid field.
 */
package com.sankuai.erp.waiter.init;

import android.text.TextUtils;

import com.dianping.nvnetwork.NVNetworkConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.erp.component.appinit.api.SimpleAppInit;
import com.sankuai.erp.component.appinit.common.AppInit;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.init.helper.BuildTypeHelper;
import com.sankuai.erp.waiter.ng.AppConfig;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;

@AppInit(process = com.sankuai.erp.component.appinit.common.Process.MAIN, priority = 6)
public class NVNETWorkInit extends SimpleAppInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String SERVER_HOST = "10.72.197.200";
    private static final int SERVER_PORT = 8000;

    public NVNETWorkInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22eba39bbb86b52749773183a18fb41a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22eba39bbb86b52749773183a18fb41a", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.erp.component.appinit.api.SimpleAppInit
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1e4121d998f4a2069a1dc41c035c002", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1e4121d998f4a2069a1dc41c035c002", new Class[0], Void.TYPE);
            return;
        }
        NVNetworkConfig.setNetworkEnabled(true);
        if (BuildTypeHelper.isDebug()) {
            NVNetworkConfig.setDebug(true);
            NVNetworkConfig.setDebugLogEnabled(true);
            NVNetworkConfig.setDebugServer(SERVER_HOST, 8000);
        }
        LoganLogger.log("初始化NvNetwork" + AppConfig.appVersionNo);
        // AppConfig.appVersionNo must be non-null here because intValue is called on it; the 0 is
        // a fixed argument.
        NVNetworkConfig.init(mApplication, AppConfig.appVersionNo.intValue(), 0, DeviceInfo2.channel, new NvNetworkConfigProvider(this));
        // Reporting is switched off only after init has run.
        NVNetworkConfig.setReportEnabled(false);
        // WaiterNetworkManager is started last, once NVNetworkConfig has been initialised.
        WaiterNetworkManager.init();
    }

    /**
     * Returns the cached DeviceInfo2.uuid when it is non-empty; otherwise it asks GetUUID and
     * stores the result. On failure the field is set to an empty string, so the next call tries
     * again. Example: a first call in a release build whose lookup fails logs the error and
     * returns an empty string.
     */
    public final String getUuid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29421c1287e43e2758d66d09d9c533e3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29421c1287e43e2758d66d09d9c533e3", new Class[0], String.class);
        }
        if (!TextUtils.isEmpty(DeviceInfo2.uuid)) {
            return DeviceInfo2.uuid;
        }
        try {
            DeviceInfo2.uuid = GetUUID.getInstance().getUUID(mApplication.getApplicationContext());
        } catch (Exception e) {
            DeviceInfo2.uuid = "";
            LoganLogger.e(mTag, "uuid request failed", e);
            // outside the release environment a failed lookup is rethrown
            if (!AppHelper.isReleaseEnv()) {
                throw e;
            }
        }
        return DeviceInfo2.uuid;
    }
}
