/*
 * 大象（IM）长连接通道：连接结果按 IM 通道是否连着回调，断开与地址交给 IM SDK
 */
package com.sankuai.ng.business.channel.xm;

import com.sankuai.ng.business.channel.ChannelClient;
import com.sankuai.ng.business.channel.common.ChannelCallback;
import com.sankuai.ng.business.channel.common.ChannelResult;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.business.xm.XMManager;
import com.sankuai.ng.common.log.Logger2;

public final class XmChannel implements ChannelClient {
    private static final String TAG = "XmChannel";
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    private static final XmChannel INSTANCE = new XmChannel();

    private XmChannel() {
    }

    public static XmChannel getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to set up here.
     */
    @Override
    public void init() {
    }

    @Override
    public void connect(ChannelCallback callback, String traceId) {
        // Reports the current state without trying to connect: the callback gets true only if the
        // IM channel is already up, and a null callback makes the call log-only.
        boolean connected = isConnected();
        Logger2.info(TAG, "connect traceId=" + traceId + " connected=" + connected);
        if (callback != null) {
            callback.onResult(new ChannelResult(connected, NetType.XM));
        }
    }

    @Override
    public void disconnect() {
        XMManager.destroy();
    }

    /**
     * Returns null, as getDescription does, so callers must accept a missing address.
     */
    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean isConnected() {
        // Fully qualified because this class has the same simple name as the IM-side XmChannel it
        // delegates to.
        return com.sankuai.ng.business.xm.XmChannel.isConnected();
    }
}
