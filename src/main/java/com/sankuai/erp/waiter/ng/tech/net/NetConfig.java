/*
 * Central place for network endpoints: named API keys, cloud and platform base URLs that switch to
 * plain http in test mode, and the local server host used to build the socket URL. The host is
 * static and starts as null. It is filled lazily from LocalServerUtil the first time getHost sees
 * it empty, unless setHost has already supplied one. getSocketBaseUrl reads the host through
 * getHost, so its first call may trigger that lookup.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.CommonParams;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;

public final class NetConfig {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Keys that name the API groups; their values are short identifiers, not URLs.
     */
    public static final String LS_NG_API = "lsNgApi";
    public static final String CLOUD_API = "cloudApi";
    public static final String PLATFORM_API = "platformApi";
    public static final String RMS_API = "rmsApi";
    public static final String XM = "xm";

    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";
    private static final int DEFAULT_TIMEOUT = 3000;


    /**
     * 本地端服务主机
     */
    private static String host;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "22bdcaf4dcffe763cf711b5e3ee3a03f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "22bdcaf4dcffe763cf711b5e3ee3a03f", new Class[0], Void.TYPE);
        } else {
            host = null;
        }
    }


    public NetConfig() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4cae22437e205efa31c5a176ff08bab7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4cae22437e205efa31c5a176ff08bab7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the https form of the cloud base URL normally and the http form when
     * CommonParams.isTestMode() is true; both end in a slash.
     */
    public static String getCloudBaseUrl() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "a2088c47ed68f7ecd90e2d28585f814a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "a2088c47ed68f7ecd90e2d28585f814a", new Class[0], String.class);
        }

        return !CommonParams.isTestMode() ? "https://cloud.service.example/" : "http://cloud.service.example/";
    }

    /**
     * Same test-mode switch as getCloudBaseUrl, applied to the platform service.
     */
    public static String getPlatformBaseUrl() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "64694f41aed4bc34bfdeacaffd9f43c8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "64694f41aed4bc34bfdeacaffd9f43c8", new Class[0], String.class);
        }

        return !CommonParams.isTestMode() ? "https://platform.service.example/" : "http://platform.service.example/";
    }

    /**
     * Replaces the cached host; passing null or an empty string makes the next getHost call look
     * the address up again.
     */
    public static void setHost(String ip) {
        if (PatchProxy.isSupport(new Object[]{ip}, null, patchRedirect, true, "06f1d25231c8446a64bf1d495c5dd46a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ip}, null, patchRedirect, true, "06f1d25231c8446a64bf1d495c5dd46a", new Class[]{String.class}, Void.TYPE);
            return;
        }

        host = ip;
    }

    public static String getHost() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "0bb1c3417e4a1c55237a62210294a9c4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "0bb1c3417e4a1c55237a62210294a9c4", new Class[0], String.class);
        }

        // TextUtils.isEmpty treats null and empty alike, so an unset or cleared host triggers the
        // lookup; if the lookup also returns empty, nothing sticks and the next call tries again.
        if (TextUtils.isEmpty(host)) {
            host = LocalServerUtil.getLocalServerIp();
        }

        return host;
    }


    public static String getSocketBaseUrl() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "92318dcf7ba8125e51bee3a4ca9811e6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "92318dcf7ba8125e51bee3a4ca9811e6", new Class[0], String.class);
        }
        return HTTP_PREFIX + getHost() + ":" + DEFAULT_TIMEOUT + "/";
    }

}
