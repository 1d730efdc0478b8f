package com.sankuai.ng.business.channel;

import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.common.network.NetworkProvider;

/**
 * 替身（stand-in for the maker's long-link channel manager）：这里没有推送隧道与 IM 通道，
 * 记下通道请求要带的请求头配置，通道地址一律没有。
 */
public final class ChannelManager {

    private static final ChannelManager INSTANCE = new ChannelManager();

    private volatile NetworkProvider provider;

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void setProvider(NetworkProvider provider) {
        this.provider = provider;
    }

    /**
     * 通道服务地址；没有通道连上，所以没有地址
     */
    public String getChannelAddress(NetType netType) {
        return null;
    }
}
