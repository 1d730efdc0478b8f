/*
 * 通道连接结果的回调
 */
package com.sankuai.ng.business.channel.common;

public interface ChannelCallback {

    /**
     * Receives the outcome of a connect call.
     */
    void onResult(ChannelResult result);
}
