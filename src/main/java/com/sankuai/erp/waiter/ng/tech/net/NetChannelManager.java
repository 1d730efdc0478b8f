/*
 * Holds the process-wide choice between two network channels, XM and OKHTTP, and reports
 * connection state for whichever one is chosen. getInstance lazily builds a shared instance that
 * starts on OKHTTP. setNetType logs the choice, broadcasts a socket-connect action, and then
 * disconnects the local server push link for XM or connects it otherwise. isConnected asks XmApi
 * or LocalServerPushManager, depending on the current choice.
 */
package com.sankuai.erp.waiter.ng.tech.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmApi;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmLogger;
import com.sankuai.erp.waiter.utils.LocalBroadcastUtils;

public final class NetChannelManager {

    public static ChangeQuickRedirect patchRedirect;

    private NetType netType;

    /**
     * Declared volatile so the double-checked lock in getInstance publishes a fully built instance
     * to threads that skip the lock.
     */
    private static volatile NetChannelManager instance;

    public NetChannelManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d614d0afa015bea6276709e6cecc87f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d614d0afa015bea6276709e6cecc87f2", new Class[0], Void.TYPE);
            return;
        }
        netType = NetType.OKHTTP;
    }

    public static NetChannelManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "44f70965e7aadb28bf737c68e5c89249", 4611686018427387904L, new Class[0], NetChannelManager.class)) {
            return (NetChannelManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "44f70965e7aadb28bf737c68e5c89249", new Class[0], NetChannelManager.class);
        }
        // The outer check avoids locking once the instance exists; the inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            // 双层锁
            synchronized (NetChannelManager.class) {
                if (instance == null) {
                    instance = new NetChannelManager();
                }
            }
        }
        return instance;
    }

    public void setNetType(NetType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, patchRedirect, false, "c5383cde5fa94f3b4ecdb5910bde7554", 4611686018427387904L, new Class[]{NetType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, patchRedirect, false, "c5383cde5fa94f3b4ecdb5910bde7554", new Class[]{NetType.class}, Void.TYPE);
            return;
        }
        // Any value other than XM, including null, is logged as OKHTTP and takes the connect
        // branch, while netType stores the value exactly as given.
        XmLogger.logInfo("选择网络通道：" + (type == NetType.XM ? "XM" : "OKHTTP"));
        this.netType = type;
        // The broadcast is sent on every call, even when the type is unchanged.
        LocalBroadcastUtils.sendBroadcast2("action.socket.connect");
        if (type == NetType.XM) {
            LocalServerPushManager.disconnect();
        } else {
            LocalServerPushManager.connect();
        }
    }

    public boolean isXmChannel() {
        return netType == NetType.XM;
    }

    public boolean isConnected() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b58c41ff6f73272ba22ec683fee21622", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b58c41ff6f73272ba22ec683fee21622", new Class[0], Boolean.TYPE);
        }
        if (isXmChannel()) {
            return XmApi.isConnected();
        } else {
            return LocalServerPushManager.isConnected();
        }
    }
}
