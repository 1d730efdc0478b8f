package com.sankuai.ng.business.channel.pike;

/**
 * 替身（stand-in for the maker's push tunnel SDK）：这里没有推送隧道服务，init 不建连接，通道从不连上。
 */
public final class PikeChannel {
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
}
