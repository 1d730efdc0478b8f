/*
 * Carries a group read receipt for one message: its uuid, sender uid, toGuid, receiver uid,
 * message id, send time, device type and channel. The class only writes bytes: marshall pushes the
 * fields in a fixed order and returns what ProtoPacket.marshall builds, and toString prints the
 * same fields for logs. marshall sets no uri itself, unlike packets here that call setUri, so the
 * packet goes out with whatever uri it already holds.
 */
package com.sankuai.xm.base.proto.receipt;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 群回执
 */
public class PIMReceiptGroupMsg extends ProtoPacket {
    //UUID
    private String msgUuid;
    //发送方的uid
    private long fromUid;
    /**
     * Pushed third, between fromUid and toUid; it is the one field this receipt has beyond the
     * single chat receipt.
     */
    private long toGuid;
    //接收方的uid
    private long toUid;
    //消息id
    private long msgId;
    //消息发送时间
    private long cts;
    //设备类型
    private byte deviceType;
    //通道
    private short channel;

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public long getToGuid() {
        return toGuid;
    }

    public void setToGuid(long toGuid) {
        this.toGuid = toGuid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        // Wire order is the uuid string, five longs, one byte and one short, and whoever reads the
        // packet must pop them in this same sequence.
        pushString(msgUuid);
        pushLong(fromUid);
        pushLong(toGuid);
        pushLong(toUid);
        pushLong(msgId);
        pushLong(cts);
        // deviceType takes a single byte here, while channel takes a short.
        pushByte(deviceType);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PIMReceiptGroupMsg{");
        sb.append("msgUuid='").append(msgUuid).append('\'');
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toGuid=").append(toGuid);
        sb.append(", toUid=").append(toUid);
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
