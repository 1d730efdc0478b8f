/*
 * Socket message envelope that carries routing fields (target type and ID, sender, store), a type
 * that selects the handler, a string payload and a header map. It also holds an optional socket.io
 * acknowledgement callback. setAck is package-private, so only this package can attach one, and
 * autoAck marks whether an acknowledgement should be sent automatically after handling.
 */
package com.sankuai.ng.common.websocket;

import com.sankuai.ng.common.annotation.Keep;

import java.util.Map;

/**
 * 消息类
 */
@Keep
public class Message {
    /**
     * 目标设备类型
     * @see DeviceType
     */
    public int targetDeviceType;
    /**
     * 目标设备ID
     */
    public int targetDeviceId;
    /**
     * 是否发给自己
     */
    public boolean includeSelf;
    /**
     * 来源设备ID
     */
    public int fromDeviceId;
    /**
     * 消息类型
     */
    public String msgType;
    /**
     * 消息数据
     */
    public String data;
    /**
     * 消息头
     */
    public Map<String, Object> header;
    /**
     * 门店ID
     */
    public int poiId;
    /**
     * 消息ID
     */
    public String msgId;
    /**
     * 原始消息ID（转发的消息带上最初的消息ID）
     */
    public String originMsgId;
    /**
     * 处理完是否自动回执，默认回执；心跳等消息由处理者关掉
     */
    private boolean autoAck = true;

    /**
     * Stays null until setAck is called, and ack() does nothing while it is null.
     */
    private io.socket.client.Ack ack;

    public boolean isAutoAck() {
        return autoAck;
    }

    public void setAutoAck(boolean autoAck) {
        this.autoAck = autoAck;
    }

    void setAck(io.socket.client.Ack ack) {
        this.ack = ack;
    }

    /**
     * The varargs array is passed on to the callback as its arguments.
     */
    public void ack(Object... data) {
        if (ack != null) {
            ack.call(data);
        }
    }

    @Override
    public String toString() {
        // Leaves out originMsgId, autoAck and the ack callback.
        return "Message{" +
                "targetDeviceType=" + targetDeviceType +
                ", targetDeviceId=" + targetDeviceId +
                ", includeSelf=" + includeSelf +
                ", fromDeviceId=" + fromDeviceId +
                ", msgType='" + msgType + '\'' +
                ", data='" + data + '\'' +
                ", header=" + header +
                ", poiId=" + poiId +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
