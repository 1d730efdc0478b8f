/*
 * Overrides two hooks of AbstractMonitorInterceptor for the provider passed in. rewriteUrl
 * replaces the request host with a fixed online name, choosing the debug variant from the
 * inherited config. getMonitorType maps the device's network type reported by NetworkUtils onto a
 * monitor type.
 */
package com.sankuai.erp.waiter.ng.tech.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.retrofit2.HttpUrl;

public class OnlineInterceptor extends AbstractMonitorInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String host = "waiter.ng.online";
    private static final String debugHost = "waiter.ng.online.debug";

    public OnlineInterceptor(NetworkProvider networkProvider) {
        super(networkProvider);
        if (PatchProxy.isSupport(new Object[]{networkProvider}, this, changeQuickRedirect, false, "0a0ba321ccf5a4866da24d58b4e2e368", 4611686018427387904L, new Class[]{NetworkProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkProvider}, this, changeQuickRedirect, false, "0a0ba321ccf5a4866da24d58b4e2e368", new Class[]{NetworkProvider.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor
    public String rewriteUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "f915461b8acf82b6c0d846c01bc1d535", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "f915461b8acf82b6c0d846c01bc1d535", new Class[]{String.class}, String.class);
        }
        return HttpUrl.parse(url).newBuilder().host(this.config.isDebug() ? debugHost : host).build().toString();
    }

    @Override // com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor
    public int getMonitorType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a03638fa7a974333eca6464aebb68c4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a03638fa7a974333eca6464aebb68c4", new Class[0], Integer.TYPE)).intValue();
        }
        // Network types 2, 3 and 4 are returned as they are. Type 0 maps to 1, and every other
        // value, 1 included, maps to 0. For example, 4 gives 4, 0 gives 1 and 9 gives 0.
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
