/*
 * 替身（stand-in for the cloud message queue's push tunnel, Pike/Shark）：这里接不到云端队列，通道换成进程内的
 * 一条队列。send 放进队列的消息（推送消息的 JSON）在通道启动后按顺序交给 MessageProcessor 分发；停止期间留在队列里，
 * 再次启动时补发。
 */
package com.sankuai.ng.common.push.tunnel;

import com.sankuai.ng.common.push.PushTunnel;
import com.sankuai.ng.common.push.handler.MessageProcessor;

import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class LocalQueueTunnel implements PushTunnel {

    /**
     * 消息的 data 为结构化 JSON（非字符串）
     */
    private static final int STRUCTURED_MESSAGE = 2;

    private final Queue<String> queue = new ConcurrentLinkedQueue<>();

    private final String id = UUID.randomUUID().toString();

    private volatile boolean started;

    @Override
    public void init() {
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Sharing send's lock, the drain delivers every queued message before any newer one.
     */
    @Override
    public synchronized void start() {
        started = true;
        String message;
        while ((message = queue.poll()) != null) {
            deliver(message);
        }
    }

    @Override
    public synchronized void stop() {
        started = false;
    }

    @Override
    public synchronized void send(String message) {
        if (started) {
            deliver(message);
        } else {
            queue.add(message);
        }
    }

    /**
     * 进程内队列没有云端 token，绑定/解绑 token 时跳过
     */
    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getAppId() {
        // App id is null and the int fields below are 0, because no cloud account backs the queue.
        return null;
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

    public boolean isStarted() {
        return started;
    }

    private void deliver(String message) {
        MessageProcessor.process(message, STRUCTURED_MESSAGE);
    }
}
