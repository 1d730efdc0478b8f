package com.sankuai.ng.common.websocket;

/**
 * process websocket ping pong
 *
 */
public interface HeartBeatListener
{
    /**
     * heartbeat success
     */
    void onSuccess();

    /**
     * heartbeat failure
     */
    void onFailure();
}
