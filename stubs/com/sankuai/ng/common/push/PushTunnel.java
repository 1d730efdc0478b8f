/*
 * 推送 SDK 的替身（stand-in）：推送长连接通道。
 */
package com.sankuai.ng.common.push;

public interface PushTunnel {

    void init();

    String getId();

    void start();

    void stop();

    void send(String message);

    /**
     * 通道的推送 token，空表示没有可绑定的 token
     */
    String getToken();

    String getAppId();

    int getPushSource();

    int getPushPlatform();

    int getTokenType();
}
