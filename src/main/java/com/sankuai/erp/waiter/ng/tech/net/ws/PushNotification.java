/*
 * 推送消息在通知栏的一条通知：时间戳（兼作通知 id）、标题、内容、消息类型（作通知栏滚动提示）与点开页面时按 "data" 带上的消息体。
 */
package com.sankuai.erp.waiter.ng.tech.net.ws;

import com.sankuai.erp.waiter.ng.scanorder.message.NotificationMessage;

import java.io.Serializable;

/**
 * Immutable: all five values are fixed in the constructor, and each getter returns one of them
 * unchanged.
 */
public class PushNotification implements NotificationMessage {

    /**
     * Returned both as the timestamp and as the notification id, so two messages with the same
     * timestamp report the same id.
     */
    private final long timestamp;
    private final String title;
    private final String content;
    private final String logType;
    private final String data;

    public PushNotification(long timestamp, String title, String content, String logType, String data) {
        this.timestamp = timestamp;
        this.title = title;
        this.content = content;
        this.logType = logType;
        this.data = data;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getExtraKey() {
        // A fixed key under which getExtraValue's data string is passed along.
        return "data";
    }

    @Override
    public Serializable getExtraValue() {
        return data;
    }

    @Override
    public long getNotificationId() {
        return timestamp;
    }

    @Override
    public String getTicker() {
        // The ticker is the message type string, not the title.
        return logType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
