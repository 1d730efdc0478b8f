/*
 * Overrides two hooks of AbstractMonitorInterceptor for the provider it wraps. The URL hook swaps
 * the request host for a fixed XM name, or its debug form when the inherited config says debug.
 * The monitor hook converts the device's network type into the value it reports.
 */
package com.sankuai.erp.waiter.ng.tech.net.interceptor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.NetworkProvider;
import com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.retrofit2.HttpUrl;

public class XmInterceptor extends AbstractMonitorInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String host = "waiter.ng.xm";
    private static final String debugHost = "waiter.ng.xm.debug";

    public XmInterceptor(NetworkProvider networkProvider) {
        super(networkProvider);
        if (PatchProxy.isSupport(new Object[]{networkProvider}, this, changeQuickRedirect, false, "6756bb62675525bbe0091a00fddc0b02", 4611686018427387904L, new Class[]{NetworkProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{networkProvider}, this, changeQuickRedirect, false, "6756bb62675525bbe0091a00fddc0b02", new Class[]{NetworkProvider.class}, Void.TYPE);
        }
    }

    @Override // com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor
    public String rewriteUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "6f84bd78ce1b588d2ac39964bd09bccf", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "6f84bd78ce1b588d2ac39964bd09bccf", new Class[]{String.class}, String.class);
        }
        return HttpUrl.parse(url).newBuilder().host(this.config.isDebug() ? debugHost : host).build().toString();
    }

    @Override // com.sankuai.ng.common.network.interceptor.AbstractMonitorInterceptor
    public int getMonitorType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a503caedc37e5f5f6bdb354184a1b408", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a503caedc37e5f5f6bdb354184a1b408", new Class[0], Integer.TYPE)).intValue();
        }
        // The result equals the network type for 2, 3 and 4. A type of 0 yields 1, and any other
        // type, including 1, yields 0. For example, 2 gives 2, 0 gives 1 and 6 gives 0.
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
