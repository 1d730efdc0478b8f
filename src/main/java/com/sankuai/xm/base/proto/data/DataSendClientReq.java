/*
 * Encodes and decodes a data packet carrying a sender id, message id, cts, type, device type, a
 * raw byte payload, a message uuid and a channel. marshall stamps the packet uri, pushes the eight
 * fields, then lets the packet base class produce the bytes. unmarshall pops the same fields in
 * the same order, so both methods share one wire layout. toString prints every field for logging.
 */
package com.sankuai.xm.base.proto.data;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class DataSendClientReq extends ProtoPacket {

    private long fromUid;
    private long messageId;
    private long cts;
    private int type;
    private byte deviceType;
    private byte[] data;
    private String messageUuid;
    private short channel;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(final long fromUid) {
        this.fromUid = fromUid;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(final long messageId) {
        this.messageId = messageId;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(final long cts) {
        this.cts = cts;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(final byte deviceType) {
        this.deviceType = deviceType;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(final byte[] data) {
        this.data = data;
    }

    public String getMessageUuid() {
        return messageUuid;
    }

    public void setMessageUuid(final String messageUuid) {
        this.messageUuid = messageUuid;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(final short channel) {
        this.channel = channel;
    }

    /**
     * The uri is set first, and the base class's marshall runs last, after every field has been
     * pushed. Adding a field means adding a push here and a pop at the same position in
     * unmarshall.
     */
    @Override
    public byte[] marshall() {
        // protocol uri of this packet
        setUri(72155146);
        pushInt64(fromUid);
        pushInt64(messageId);
        pushInt64(cts);
        pushInt(type);
        pushByte(deviceType);
        pushBytes(data);
        pushString(messageUuid);
        pushShort(channel);

        return super.marshall();
    }

    @Override
    public void unmarshall(final byte[] payload) {
        super.unmarshall(payload);

        // Mirrors the push order in marshall exactly: three longs, an int, a byte, a byte array, a
        // string and a short.
        fromUid = popInt64();
        messageId = popInt64();
        cts = popInt64();
        type = popInt();
        deviceType = popByte();
        data = popBytes();
        messageUuid = popString();
        channel = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PDataSendClientReq{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", messageId=").append(messageId);
        sb.append(", cts=").append(cts);
        sb.append(", type=").append(type);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", data=").append(Arrays.toString(data));
        sb.append(", messageUuid='").append(messageUuid).append('\'');
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
