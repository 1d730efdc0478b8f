/*
 * 替身（stand-in for the push cloud's long-link client）：这里没有推送云，通道从不连上，所以拿不到推送 token（为空，
 * 绑定时跳过），也不会收到消息、不回调；发出的消息丢弃。
 */
package com.sankuai.ng.common.xmd;

import android.content.Context;

import com.sankuai.ng.common.push.PushTunnel;

import java.util.UUID;

public class XmdPushClient implements PushTunnel {

    /**
     * 客户端收到消息、token 和连接状态时的回调；替身从不回调
     */
    public interface Callback {
    }

    private final String id = UUID.randomUUID().toString();

    /**
     * Context and callback are dropped; getId is the only value that is not fixed, a random UUID
     * per instance.
     */
    public XmdPushClient(Context context, Callback callback) {
    }

    @Override
    public void init() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void send(String message) {
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public int getPushSource() {
        return 0;
    }

    @Override
    public int getPushPlatform() {
        return 0;
    }

    @Override
    public int getTokenType() {
        return 0;
    }
}
