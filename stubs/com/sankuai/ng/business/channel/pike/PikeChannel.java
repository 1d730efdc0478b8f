package com.sankuai.ng.business.channel.pike;

import com.sankuai.ng.business.channel.ChannelClient;
import com.sankuai.ng.business.channel.common.ChannelCallback;
import com.sankuai.ng.business.channel.common.ChannelResult;
import com.sankuai.ng.business.common.mobile.NetType;

/**
 * 替身（stand-in for the maker's push tunnel SDK）：这里没有推送隧道服务，init 不建连接，通道从不连上；
 * 连接总以失败回调，没有地址与描述。
 */
public final class PikeChannel implements ChannelClient {
    private static final PikeChannel INSTANCE = new PikeChannel();

    private PikeChannel() {
    }

    public static PikeChannel getInstance() {
        return INSTANCE;
    }

    public void init() {
    }

    public boolean isConnected() {
        return false;
    }

    @Override
    public void connect(ChannelCallback callback, String traceId) {
        if (callback != null) {
            callback.onResult(new ChannelResult(false, NetType.PIKE));
        }
    }

    @Override
    public void disconnect() {
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public void onAvailable() {
    }

    public void onUnavailable() {
    }
}
