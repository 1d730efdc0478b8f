/*
 * Picks and drives the long-lived channel: a static map holds the PIKE and XM channel singletons,
 * and connect chooses between them from a remote switch and a static attempt counter. The first
 * three connect calls after startup or resetReconnectCount use PIKE; from the fourth on XM is
 * used, unless the justUsingPike switch forces PIKE. A polling task can be registered to probe
 * PIKE in the background, and its success comes back through setPikeAlive, which records the flag
 * and notifies the PIKE channel. All state is static, so the singleton is only an access point.
 */
package com.sankuai.ng.business.channel;

import com.sankuai.ng.business.channel.common.ChannelCallback;
import com.sankuai.ng.business.channel.common.ChannelMonitor;
import com.sankuai.ng.business.channel.pike.PikeChannel;
import com.sankuai.ng.business.channel.xm.XmChannel;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.provider.BaseConfigProvider;
import com.sankuai.ng.common.polling.PollingTaskManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 通道连接管理器
 * 负责 建立连接、长链配置管理、长链连通性保活
 *
 */

public final class ConnectManager2 {

    private static final String TAG = "ConnectManager";

    /**
     * Filled once in a static block; the lookup methods return null or false for any type not put
     * there.
     */
    private static final Map<NetType, ChannelClient> channelsByNetType = new HashMap<>();

    private static BaseConfigProvider provider;

    private static final PikeAliveTestTask aliveTask;

    /**
     * Counts connect calls, not failures; only resetReconnectCount sets it back to zero.
     */
    private static int reconnectCount = 0;

    private static boolean pikeAlive;

    static {
        aliveTask = new PikeAliveTestTask();
    }

    static {
        channelsByNetType.put(NetType.PIKE, PikeChannel.getInstance());
        channelsByNetType.put(NetType.XM, XmChannel.getInstance());
        pikeAlive = false;
    }

    public static ConnectManager2 getInstance() {
        return ConnectManager2.InstanceHolder.INSTANCE;
    }

    public void initChannels() {
        for (ChannelClient channel : channelsByNetType.values()) {
            channel.init();
        }
    }

    public void connect(ChannelCallback callback) {
        final String traceId = UUID.randomUUID().toString();
        // chooseNetType is called again for the actual connect; both calls read the same counter
        // and switch, so they agree unless the remote switch changes in between.
        NetType netType = chooseNetType();
        final String msg = "第 " + reconnectCount + " 次 通道连接开始，使用 " + netType.name();

        ChannelMonitor.getInstance().reportEvent(6001048, "CONNECT_CHANNEL_START_CONNECT", traceId, msg, "", 0, new HashMap());

        Logger2.info(TAG, "{method_common = connect,第 ", reconnectCount + " 连接，使用" + netType.name() + "通道");
        channelsByNetType.get(chooseNetType()).connect(callback, traceId);
        // Incremented after the connect is issued, so the count in the message is the attempt's
        // zero-based index.
        reconnectCount++;

    }

    private NetType chooseNetType() {
        return shouldUsePike() ? NetType.PIKE : NetType.XM;
    }

    public void disconnect() {
        Logger2.info(TAG, "{method_common = disConnect, 主动断开通道连接}");
        for (ChannelClient channel : channelsByNetType.values()) {
            channel.disconnect();
        }
    }

    public void resetReconnectCount() {
        Logger2.info(TAG, "{method_common = resetReconnectTime}");
        reconnectCount = 0;
    }

    /**
     * Example: with the switch off, counts 0, 1 and 2 give PIKE and count 3 gives XM.
     */
    public boolean shouldUsePike() {
        if (HornConfigCenter.getInstance().businessConfig.justUsingPike){
            return true;
        }
        return reconnectCount < 3;
    }

    public void startPikeAliveCheck() {
        if (aliveTask != null) {
            Logger2.info(TAG, "{method_common = startCheckPikeAlive，轮询检测pike通道连通性。当前通道是不是XM = ：", NetworkChannelManager.getInstance().isXm());
            PollingTaskManager.getInstance().addTask(aliveTask);
            PollingTaskManager.getInstance().start();
        }
    }

    public void stopPikeAliveCheck() {
        if (aliveTask != null) {
            Logger2.info(TAG, "{method_common = stopCheckPikeAlive,停止轮询}");
            PollingTaskManager.getInstance().removeTask(aliveTask);
        }
    }

    public boolean isPikeChannelAlive() {
        Logger2.info(TAG, "{method_common = isPikeChannelAlive，pike通道连通性 = ", pikeAlive);
        return pikeAlive;
    }

    /**
     * PikeAliveTestTask calls this after a successful probe; the flag holds until set again, so
     * isPikeChannelAlive reports the last value passed here.
     */
    public void setPikeAlive(boolean alive) {
        pikeAlive = alive;
        if (pikeAlive) {
            PikeChannel.getInstance().onAvailable();
        } else {
            PikeChannel.getInstance().onUnavailable();
        }
    }

    public String getChannelAddress(NetType netType) {
        ChannelClient channelClient = channelsByNetType.get(netType);
        return channelClient != null ? channelClient.getAddress() : null;
    }

    public String getChannelDescription(NetType netType) {
        ChannelClient channelClient = channelsByNetType.get(netType);
        return channelClient != null ? channelClient.getDescription() : null;
    }

    public boolean isChannelConnected(NetType netType) {
        ChannelClient channelClient = channelsByNetType.get(netType);
        return channelClient != null ? channelClient.isConnected() : false;
    }

    /**
     * Only stored here for other code to read back through getProvider.
     */
    public void setProvider(BaseConfigProvider provider) {
        ConnectManager2.provider = provider;
    }

    public BaseConfigProvider getProvider() {
        return provider;
    }

    // static class inner class
    private static class InstanceHolder {
        private static final ConnectManager2 INSTANCE = new ConnectManager2();
    }

    private ConnectManager2() {
    }

}
