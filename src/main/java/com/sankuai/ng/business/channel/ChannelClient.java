/*
 * 一条长连接通道（Pike 或大象）：初始化、连接（结果回调给 ChannelCallback）、断开，以及它的地址、描述与是否连着
 */
package com.sankuai.ng.business.channel;

import com.sankuai.ng.business.channel.common.ChannelCallback;

/**
 * connect reports its outcome through the callback, not a return value; traceId goes along with
 * that attempt.
 */
public interface ChannelClient {

    void init();

    void connect(ChannelCallback callback, String traceId);

    void disconnect();

    String getAddress();

    String getDescription();

    boolean isConnected();
}
