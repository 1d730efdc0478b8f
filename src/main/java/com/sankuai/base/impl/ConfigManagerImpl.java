/*
 * Implements a string key/value property store that intercepts two keys on write. "set_proxy" goes
 * to the debug adapter's proxy controller and "pull_offline" starts an offline pull, while every
 * other key is saved through PropertyUtils. Reads and clears never special-case keys. Every
 * PropertyUtils path needs KNBManager to hold a context; without one it logs and returns early.
 */
package com.sankuai.base.impl;

import android.content.Context;
import android.util.Log;

import com.dianping.titans.utils.PropertyUtils;
import com.sankuai.base.iservices.IConfigManager;
import com.sankuai.meituan.android.knb.KNBManager;
import com.sankuai.titans.debug.adapter.DebugAdapterProvider;
import com.sankuai.titans.debug.adapter.old.OldDebugAdapter;
import com.sankuai.titans.debug.adapter.old.ProxyController;

public class ConfigManagerImpl implements IConfigManager {

    private static final String SET_INJECT_ID_KEY = "set_inject_id";
    public static final String SET_PROXY_KEY = "set_proxy";
    public static final String PULL_OFFLINE_KEY = "pull_offline";

    @Override
    public void setProperty(String key, String value) {
        setProperty(key, value, 0);
    }

    @Override
    public void setProperty(String key, String value, final int type) {
        System.out.println("knb-log: setProperty " + key + "=" + value);
        // A switch on a String throws NullPointerException for a null key.
        switch (key) {
            // The old debug adapter or its proxy controller may be absent. In that case the value
            // is dropped silently and nothing is stored.
            case SET_PROXY_KEY:
                OldDebugAdapter oldAdapter = DebugAdapterProvider.getOldAdapter();
                if (oldAdapter != null) {
                    ProxyController proxy = oldAdapter.getProxyController();
                    if (proxy != null) {
                        proxy.setProxy(value);
                    }
                }
                break;
            case PULL_OFFLINE_KEY:
                com.dianping.titans.offline.OfflineManager.getInstance().pullOffline(value);
                break;
            default:
                final Context context = KNBManager.getContext();
                if (context == null) {
                    Log.e("knb-titans", "knb not inited,context is null");
                    return;
                }
                // Only type 1 is passed through; any other value, such as 2 or -1, is stored as
                // type 0.
                PropertyUtils.setProperty(context, key, value, type == 1 ? 1 : 0);
        }
    }


    @Override
    public String getProperty(String key) {
        return getProperty(key, null);
    }

    @Override
    public String getProperty(String key, String defaultValue) {
        final Context context = KNBManager.getContext();
        if (context == null) {
            Log.e("knb-titans", "knb not inited,context is null");
            return defaultValue;
        }
        // A stored value replaces the default. For example, a missing key with default "x" returns
        // "x", and the one-argument overload returns null.
        String value = PropertyUtils.getProperty(context, key);
        if(value != null){
            defaultValue = value;
        }
        return defaultValue;
    }

    @Override
    public void clearProperty(String key) {
        final Context context = KNBManager.getContext();
        if (context == null) {
            Log.e("knb-titans", "knb not inited,context is null");
            return;
        }
        PropertyUtils.clearProperty(context, key);
    }

}
