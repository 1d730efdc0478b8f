/*
 * Carries a single chat read receipt for one message: its uuid, sender uid, receiver uid, message
 * id, send time, device type and channel. Only the writing side is given: marshall pushes the
 * fields in a fixed order and returns the bytes built by ProtoPacket.marshall, with no setUri call
 * of its own. toString lists the fields for logs.
 */
package com.sankuai.xm.base.proto.receipt;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 单聊回执
 */
public class PIMReceiptMsg extends ProtoPacket {
    //UUID
    private String msgUuid;
    //发送方的uid
    private long fromUid;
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
        // Layout is the uuid string, four longs, one byte and one short, and readers must pop in
        // this order.
        pushString(msgUuid);
        pushLong(fromUid);
        pushLong(toUid);
        pushLong(msgId);
        pushLong(cts);
        // The byte and short come last, so adding a field before them would shift where they are
        // read.
        pushByte(deviceType);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PIMReceiptMsg{");
        sb.append("msgUuid='").append(msgUuid).append('\'');
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
