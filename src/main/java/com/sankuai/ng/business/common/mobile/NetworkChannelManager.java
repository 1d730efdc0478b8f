/*
 * Process-wide holder of the selected push channel type. It is created lazily through a holder
 * class and starts as OKHTTP. Changing the type also connects or disconnects the local server
 * socket, and isConnected() asks whichever channel is selected.
 */
package com.sankuai.ng.business.common.mobile;

import com.sankuai.ng.business.channel.pike.PikeChannel;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.business.xm.XmChannel;
import com.sankuai.ng.business.xm.XmLogger;
import com.sankuai.ng.common.log.Logger2;

public final class NetworkChannelManager {

    private NetType netType;

    public static NetworkChannelManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private NetworkChannelManager() {
        this.netType = NetType.OKHTTP;
    }

    private static class SingletonHolder {
        private static final NetworkChannelManager INSTANCE = new NetworkChannelManager();
    }

    public void setNetType(NetType netType) {
        XmLogger.log("选择网络通道：" + netType.getTypeName());
        Logger2.info("{method_common 切换通道为：}", netType.getTypeName());
        // Setting OKHTTP again calls LocalServerPushManager.connect(), which returns early if no
        // client has been registered yet.
        this.netType = netType;
        // Only the OKHTTP channel uses the local server socket
        if (netType != NetType.OKHTTP) {
            LocalServerPushManager.disconnect();
        } else {
            LocalServerPushManager.connect();
        }
    }

    public boolean isXm() {
        return (this.netType == NetType.XM);
    }

    public boolean isPike() {
        return (this.netType == NetType.PIKE);
    }

    /**
     * True for both remote channels. LocalServerPushManager.isLocalOnly() is its negation.
     */
    public boolean usesRemoteChannel() {
        return this.netType == NetType.XM || this.netType == NetType.PIKE;
    }

    public boolean isConnected() {
        if (isXm()) {
            return XmChannel.isConnected();
        } else if (isPike()) {
            return PikeChannel.getInstance().isConnected();
        }

        // Any type other than XM or PIKE falls back to the local socket state.
        return LocalServerPushManager.isSocketConnected();
    }

    public NetType getNetType() {
        return this.netType;
    }
}
