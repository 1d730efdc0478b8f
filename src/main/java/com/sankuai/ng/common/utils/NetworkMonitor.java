/*
 * 网络变化监听：有监听者后注册系统的网络变化广播，每次变化告诉监听者当前是否断网。
 */
package com.sankuai.ng.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkMonitor {

    public interface NetworkListener {
        void onNetworkChange(boolean isNetworkError);
    }

    /**
     * Copy-on-write, so the broadcast loop can iterate while listeners are added or removed on
     * other threads.
     */
    private static final List<NetworkListener> LISTENERS = new CopyOnWriteArrayList<>();

    /**
     * Read and set only inside synchronized register; once true it stays true, so removing the
     * last listener leaves the receiver registered.
     */
    private static boolean registered;

    private NetworkMonitor() {
    }

    public static void addListener(NetworkListener listener) {
        // A null or already added listener is ignored, so each listener is called once per change.
        if (listener == null || LISTENERS.contains(listener)) {
            return;
        }
        LISTENERS.add(listener);
        // Called on every add; after the first successful registration it returns at once.
        register();
    }

    public static void removeListener(NetworkListener listener) {
        LISTENERS.remove(listener);
    }

    private static synchronized void register() {
        Context context = AppContext.getContext();
        // With no context yet the flag stays false, so a later addListener tries again.
        if (registered || context == null) {
            return;
        }
        registered = true;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The state is read once per broadcast and the same value, true when not
                // connected, goes to every listener.
                boolean isNetworkError = !NetworkUtils.isConnected(c);
                for (NetworkListener listener : LISTENERS) {
                    listener.onNetworkChange(isNetworkError);
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
