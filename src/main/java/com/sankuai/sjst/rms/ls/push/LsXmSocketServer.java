/*
 * Keeps a started flag that start and stop toggle. send reports every message as undelivered, so
 * PushServer.pushOrSave stores the message whenever the LAN socket send fails.
 */
package com.sankuai.sjst.rms.ls.push;

import com.sankuai.sjst.rms.ls.common.event.IEventService;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 经云端 IM（xm）长连接转发的推送通道（不在同一局域网的设备经它收消息）。本地服务里没有 IM 客户端
 * （XmClient 不在构建中），通道不可用：send 返回 false，消息只走局域网长连接或存库重发。
 */
@Slf4j
@Singleton
public class LsXmSocketServer {

    @Inject
    Lazy<IEventService> eventService;

    /**
     * Volatile so a flag changed from event listener threads is seen by callers of isStarted.
     */
    private volatile boolean started;

    @Inject
    public LsXmSocketServer() {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean send(int deviceId, String content) {
        return false;
    }
}
