/*
 * Builds and hands out Retrofit-backed API services. init sets up monitoring and then registers
 * one lazily built service factory per string key with NetworkManager, and the getters later look
 * services up by class or by key. Several getters pick between the "xm" and "lsNgApi" keys on each
 * call, using either NetChannelManager's current channel or a NetType argument. getApiByChannel
 * and the two getRetrofit methods build a new Retrofit instead of using the registered factories.
 * Each method opens with a PatchProxy check; when it reports support, the call goes through
 * PatchProxy.accessDispatch and the method's own logic does not run.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.tech.net.provider.CashierNetProvider;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.tech.net.provider.RmsNetProvider;
import com.sankuai.erp.waiter.ng.tech.net.provider.XmNetProvider;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.business.common.monitor.cat.CatMonitorManager;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.retrofit2.Retrofit;

public final class WaiterNetworkManager {
    
    /**
     * Read by every PatchProxy.isSupport call in this class; nothing in the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
private static final String TAG = "WaiterNetworkManager";

    public WaiterNetworkManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "379af5f12d4005115cc4ec1b3cfa7a1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "379af5f12d4005115cc4ec1b3cfa7a1a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Call this before the key-based getters, because the keys they look up are registered only by
     * registerServices. Cat monitoring is initialised with a new CatMonitor first, and the
     * services are registered after it.
     */
    public static void init() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ed65f9af3bceb15635db21dd9f11189a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ed65f9af3bceb15635db21dd9f11189a", new Class[0], Void.TYPE);
            return;
        }
        CatMonitorManager.getInstance().init(new CatMonitor());
        registerServices();
    }

    private static void registerServices() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9f15068f3ff6d2b0d1d0bb47521eaa2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9f15068f3ff6d2b0d1d0bb47521eaa2a", new Class[0], Void.TYPE);
            return;
        }
        // ContextHolder gets the application before any factory is registered; each interceptor's
        // getMonitorType reads ContextHolder.getContext().
        ContextHolder.init(AppHelper.getApplication());
        // Each key gets its own LazyRetrofitService around a new provider. Only the platform key
        // receives a base URL, read from NetConfig when this line runs.
        NetworkManager.registerFactory("platformApi", new LazyRetrofitService(new CashierNetProvider(NetConfig.getPlatformBaseUrl())));
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider()));
        NetworkManager.registerFactory("rmsApi", new LazyRetrofitService(new RmsNetProvider()));
        // "rmsApi", "rmsAPI" and "cloudApi" each wrap a separate RmsNetProvider, so a lookup under
        // any of the three reaches an RMS provider.
        NetworkManager.registerFactory("rmsAPI", new LazyRetrofitService(new RmsNetProvider()));
        NetworkManager.registerFactory("xm", new LazyRetrofitService(new XmNetProvider()));
        NetworkManager.registerFactory("cloudApi", new LazyRetrofitService(new RmsNetProvider()));
    }

    public static <T> T getApi(Class<T> clazz) {
        return PatchProxy.isSupport(new Object[]{clazz}, null, changeQuickRedirect, true, "0d76063b81cad4831abea98dd1bde593", 4611686018427387904L, new Class[]{Class.class}, Object.class) ? (T) PatchProxy.accessDispatch(new Object[]{clazz}, null, changeQuickRedirect, true, "0d76063b81cad4831abea98dd1bde593", new Class[]{Class.class}, Object.class) : NetworkManager.getService(clazz);
    }

    /**
     * The key must be one of those registered in registerServices, such as "xm" or "lsNgApi".
     */
    public static <T> T getApiByKey(String key, Class<T> cls) {
        return PatchProxy.isSupport(new Object[]{key, cls}, null, changeQuickRedirect, true, "f8c3b989b5cae7947372abcfa8d48d65", 4611686018427387904L, new Class[]{String.class, Class.class}, Object.class) ? (T) PatchProxy.accessDispatch(new Object[]{key, cls}, null, changeQuickRedirect, true, "f8c3b989b5cae7947372abcfa8d48d65", new Class[]{String.class, Class.class}, Object.class) : NetworkManager.getServiceByKey(key, cls);
    }

    /**
     * The channel is read on every call. A service already returned keeps the factory chosen at
     * that moment, even if the channel changes later. For example, with the XM channel active the
     * lookup uses "xm"; otherwise it uses "lsNgApi".
     */
    public static <T> T getRoutedApi(Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, null, changeQuickRedirect, true, "09aa65a5d0f0f44794943d83f1816774", 4611686018427387904L, new Class[]{Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls}, null, changeQuickRedirect, true, "09aa65a5d0f0f44794943d83f1816774", new Class[]{Class.class}, Object.class);
        }
        if (NetChannelManager.getInstance().isXmChannel()) {
            return NetworkManager.getServiceByKey("xm", cls);
        }
        return NetworkManager.getServiceByKey("lsNgApi", cls);
    }

    /**
     * Routes the same way as getRoutedApi: "xm" while NetChannelManager reports the XM channel,
     * otherwise "lsNgApi".
     */
    public static <T> T getRoutedService(Class<T> cls) {
        if (PatchProxy.isSupport(new Object[]{cls}, null, changeQuickRedirect, true, "6456025e37ac2f0e4a6f08fc80b57911", 4611686018427387904L, new Class[]{Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls}, null, changeQuickRedirect, true, "6456025e37ac2f0e4a6f08fc80b57911", new Class[]{Class.class}, Object.class);
        }
        if (NetChannelManager.getInstance().isXmChannel()) {
            return NetworkManager.getServiceByKey("xm", cls);
        }
        return NetworkManager.getServiceByKey("lsNgApi", cls);
    }

    /**
     * On the XM channel, baseUrl is ignored and the registered "xm" service is returned. Otherwise
     * every call builds a new Retrofit around a LocalNetProvider for baseUrl, and nothing is
     * cached between calls.
     */
    public static <T> T getApiByChannel(Class<T> cls, String baseUrl) {
        if (PatchProxy.isSupport(new Object[]{cls, baseUrl}, null, changeQuickRedirect, true, "047cbb95528d276b54d4e45b2a8f918b", 4611686018427387904L, new Class[]{Class.class, String.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls, baseUrl}, null, changeQuickRedirect, true, "047cbb95528d276b54d4e45b2a8f918b", new Class[]{Class.class, String.class}, Object.class);
        }
        if (NetChannelManager.getInstance().isXmChannel()) {
            // Each branch logs which channel carries the request before it returns.
            LoganLogger.info(TAG, "\u4f7f\u75284G\u901a\u9053\u8fdb\u884c\u8bf7\u6c42");
            return NetworkManager.getServiceByKey("xm", cls);
        }
        LoganLogger.info(TAG, "\u4f7f\u7528WIFI\u901a\u9053\u8fdb\u884c\u8bf7\u6c42");
        return RetrofitClientFactory.createRetrofit(new LocalNetProvider(baseUrl)).create(cls);
    }

    /**
     * Routes by the caller's NetType rather than the current channel. Only NetType.XM selects
     * "xm"; any other value, including null, falls through to "lsNgApi".
     */
    public static <T> T getApiByNetType(Class<T> cls, NetType netType) {
        if (PatchProxy.isSupport(new Object[]{cls, netType}, null, changeQuickRedirect, true, "de5aaa8b41c9ca19f04f945c95deab8c", 4611686018427387904L, new Class[]{Class.class, NetType.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{cls, netType}, null, changeQuickRedirect, true, "de5aaa8b41c9ca19f04f945c95deab8c", new Class[]{Class.class, NetType.class}, Object.class);
        }
        if (netType == NetType.XM) {
            return NetworkManager.getServiceByKey("xm", cls);
        }
        return NetworkManager.getServiceByKey("lsNgApi", cls);
    }

    /**
     * Builds a new Retrofit on every call from a new XmNetProvider or LocalNetProvider, chosen by
     * the current channel. The registered LazyRetrofitService factories are bypassed.
     */
    public static Retrofit getRetrofit() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6bd9f3de9081ba6e1b655b03cabe811b", 4611686018427387904L, new Class[0], Retrofit.class)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6bd9f3de9081ba6e1b655b03cabe811b", new Class[0], Retrofit.class);
        }
        if (NetChannelManager.getInstance().isXmChannel()) {
            return RetrofitClientFactory.createRetrofit(new XmNetProvider());
        }
        return RetrofitClientFactory.createRetrofit(new LocalNetProvider());
    }

    /**
     * Works like getRetrofit but chooses by netType: NetType.XM gives an XmNetProvider, and any
     * other value, including null, gives a LocalNetProvider.
     */
    public static Retrofit getRetrofitByNetType(NetType netType) {
        if (PatchProxy.isSupport(new Object[]{netType}, null, changeQuickRedirect, true, "456e96444f346963521d04b5bd2a30bf", 4611686018427387904L, new Class[]{NetType.class}, Retrofit.class)) {
            return (Retrofit) PatchProxy.accessDispatch(new Object[]{netType}, null, changeQuickRedirect, true, "456e96444f346963521d04b5bd2a30bf", new Class[]{NetType.class}, Retrofit.class);
        }
        if (netType == NetType.XM) {
            return RetrofitClientFactory.createRetrofit(new XmNetProvider());
        }
        return RetrofitClientFactory.createRetrofit(new LocalNetProvider());
    }
}
