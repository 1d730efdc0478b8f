/*
 * Supplies the socket client's connection settings: a URL built from the current local server host
 * and device identity, an empty parameter map, and a slave flag that follows
 * LocalServerPushManager. Every value is computed on each call, so a change to the host or login
 * state shows up the next time the URL is requested.
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.net.NetConfig;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.common.websocket.SocketConfig;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;

public class SocketConnectionConfig implements SocketConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String KEY_POI_ID = "poiId";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_DEVICE_TYPE = "deviceType";
    private static final String KEY_APP_CODE = "appCode";

    private static final String SCHEME = "http";
    /**
     * Fixed port 3029. It is not the http default of 80, so HttpUrl keeps it in the built string.
     */
    private static final int PORT = 3029;

    public SocketConnectionConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f03b2f8fcce03334fa63723096d6a34", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f03b2f8fcce03334fa63723096d6a34", new Class[0], void.class);
        }
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57c7a25ca4743eb1c8481d729902f6d0", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57c7a25ca4743eb1c8481d729902f6d0", new Class[0], String.class);
        } else if (TextUtils.isEmpty(NetConfig.getHost())) {
            // With no host configured, returns the loopback address with no port or query instead
            // of building a URL without a host, which HttpUrl.Builder would reject.
            return "http://127.0.0.1";
        }

        return new HttpUrl.Builder()
            .scheme(SCHEME)
            .host(NetConfig.getHost())
            .port(PORT)
            .addEncodedQueryParameter(KEY_POI_ID, String.valueOf(UserCenter.getInstance().getPoiId()))
            .addEncodedQueryParameter(KEY_DEVICE_ID, String.valueOf(AppHelper.getLoginStatus()))
            .addEncodedQueryParameter(KEY_DEVICE_TYPE, "32")
            .addEncodedQueryParameter(KEY_APP_CODE, String.valueOf(AppHelper.getBuildCode()))
            .build()
            .toString();
    }

    @Override
    public Map<String, String> getParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3f474493dda9d98b970db0218a44b1b", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3f474493dda9d98b970db0218a44b1b", new Class[0], Map.class);
        } else {
            // Collections.emptyMap is immutable, so callers cannot add entries to the returned
            // map.
            return Collections.emptyMap();
        }
    }

    @Override
    public boolean isSlave() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3b7dacabdb3ff93def100c3ba35f366", 4611686018427387904L, new Class[0], boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3b7dacabdb3ff93def100c3ba35f366", new Class[0], boolean.class);
        } else {
            // Follows LocalServerPushManager at call time, so the value can change between calls.
            return LocalServerPushManager.isDisconnected();
        }
    }
}
