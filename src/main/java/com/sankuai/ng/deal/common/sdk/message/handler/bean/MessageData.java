/*
 * 本地服务推送消息（长连接）在点餐模块内的形式：消息类型、原始 JSON 数据、来源设备，以及订单消息带的订单号、
 * 目标订单号、动作类型和联台桌台；build() 时数据须是合法 JSON，否则抛出 JSONException（消息解析失败）。
 */
package com.sankuai.ng.deal.common.sdk.message.handler.bean;

import org.json.JSONException;
import org.json.JSONTokener;

import java.util.List;

/**
 * All fields are public and mutable. Writing them directly bypasses the JSON check that
 * Builder.build performs on data.
 */
public class MessageData {

    public String msgType;

    public String data;

    /**
     * 0 when never set through the builder.
     */
    public int fromDeviceId;

    public String orderId;

    public String targetOrderId;

    /**
     * Defaults to 0 when the builder never sets it.
     */
    public int messageActionType;

    public List<Long> unionOrderTableIdList;

    public String getMsgType() {
        return msgType;
    }

    public String getData() {
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTargetOrderId() {
        return targetOrderId;
    }

    public static class Builder {
        /**
         * The builder fills one shared instance, and build returns that same object each time. A
         * setter called after build therefore changes messages already handed out.
         */
        private final MessageData messageData = new MessageData();

        public Builder msgType(String msgType) {
            messageData.msgType = msgType;
            return this;
        }

        public Builder data(String data) {
            messageData.data = data;
            return this;
        }

        public Builder fromDeviceId(int fromDeviceId) {
            messageData.fromDeviceId = fromDeviceId;
            return this;
        }

        public Builder orderId(String orderId) {
            messageData.orderId = orderId;
            return this;
        }

        public Builder targetOrderId(String targetOrderId) {
            messageData.targetOrderId = targetOrderId;
            return this;
        }

        public Builder messageActionType(int messageActionType) {
            messageData.messageActionType = messageActionType;
            return this;
        }

        public Builder unionOrderTableIdList(List<Long> unionOrderTableIdList) {
            messageData.unionOrderTableIdList = unionOrderTableIdList;
            return this;
        }

        /**
         * Null or empty data skips parsing and builds normally. Otherwise nextValue reads a single
         * JSON value, and the value it returns is discarded; only its exception matters. For
         * example, malformed "{a:" throws JSONException. Only the first value is read, so text
         * after it is not examined.
         */
        public MessageData build() throws JSONException {
            if (messageData.data != null && !messageData.data.isEmpty()) {
                new JSONTokener(messageData.data).nextValue();
            }
            return messageData;
        }
    }
}
