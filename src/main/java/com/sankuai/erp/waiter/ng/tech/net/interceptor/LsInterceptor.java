/*
 * Overrides two hooks of AbstractMonitorInterceptor for the provider it is given. One swaps the
 * host of a request URL for a fixed name, picked by the inherited config's debug flag. The other
 * turns the device's network type into a monitor type.
 */
package com.sankuai.erp.waiter.ng.tech.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.retrofit2.HttpUrl;

public class LsInterceptor extends AbstractMonitorInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String host = "waiter.ng.ls";
    private static final String debugHost = "waiter.ng.ls.debug";

    public LsInterceptor(NetworkProvider networkProvider) {
        super(networkProvider);
        if (PatchProxy.isSupport(new Object[]{networkProvider}, this, changeQuickRedirect, false, "1e831388f4a431040db9ee7beaf35cfc", 4611686018427387904L, new Class[]{NetworkProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkProvider}, this, changeQuickRedirect, false, "1e831388f4a431040db9ee7beaf35cfc", new Class[]{NetworkProvider.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor
    public String rewriteUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "91f3d243d1a2e8402fc3c1420f1d2aea", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "91f3d243d1a2e8402fc3c1420f1d2aea", new Class[]{String.class}, String.class);
        }
        return HttpUrl.parse(url).newBuilder().host(this.config.isDebug() ? debugHost : host).build().toString();
    }

    @Override // com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor
    public int getMonitorType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "757322f1285045d57ad5125fe787acb0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "757322f1285045d57ad5125fe787acb0", new Class[0], Integer.TYPE)).intValue();
        }
        // Only 2, 3 and 4 pass through unchanged. 0 becomes 1, and every other value, including 1,
        // becomes 0. For example, type 3 gives 3, type 0 gives 1 and type 7 gives 0.
        int networkType = NetworkUtils.getNetworkType(ContextHolder.getContext());
        if (networkType != 0) {
            switch (networkType) {
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                default:
                    return 0;
            }
        }
        return 1;
    }
}
