/*
 * 一次通道连接的结果：是否连上，哪条通道
 */
package com.sankuai.ng.business.channel.common;

import com.sankuai.ng.business.common.mobile.NetType;

/**
 * Immutable. netType has no getter and appears only in toString.
 */
public class ChannelResult {

    private final boolean success;
    private final NetType netType;

    public ChannelResult(boolean success, NetType netType) {
        this.success = success;
        this.netType = netType;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "ChannelResult{success=" + success + ", netType=" + netType + "}";
    }
}
