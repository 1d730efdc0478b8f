/*
 * Plain holder for one socket message, turned to and from text by a MessageCodec.
 */
package com.sankuai.erp.platform.component.socketio;

/**
 * socket 消息：目标类型、是否发给自己、消息类型、数据与来源设备
 */
public class Message {
    /**
     * targetType and includeSelf have getters but no setters, so nothing in this class changes
     * them from their start values of 0 and false.
     */
    private int targetType;
    private boolean includeSelf;
    private String msgType;
    private String data;
    private String deviceId;

    public int getTargetType() {
        return targetType;
    }

    public boolean isIncludeSelf() {
        return includeSelf;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
