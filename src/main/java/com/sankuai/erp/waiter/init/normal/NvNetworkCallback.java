/*
 * Supplies the device UUID to NvNetwork. initNvNetwork builds one instance with the Application,
 * and each getUuid call delegates to SdkInitializer.getUuid, which caches the value in
 * DeviceInfo2.uuid.
 */
package com.sankuai.erp.waiter.init.normal;

import android.app.Application;

import com.dianping.nvnetwork.NvNetwork;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NvNetworkCallback implements NvNetwork.UuidProvider {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept so that every UUID lookup can reach an application context.
     */
    private final Application appContext;

    public NvNetworkCallback(Application appContext) {
        this.appContext = appContext;
    }

    @Override
    public String getUuid() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f37fcb7104e15ec90d9489ceaee6650a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f37fcb7104e15ec90d9489ceaee6650a", new Class[0], String.class);
        }

        return SdkInitializer.getUuid(appContext);
    }
}
