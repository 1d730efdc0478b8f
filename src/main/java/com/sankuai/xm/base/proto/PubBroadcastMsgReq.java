/*
 * Carries a broadcast message publish request with the sender, target app, message bytes, timing
 * and push settings. Only decoding is defined here: unmarshall gives the payload to the packet
 * base class, then pops twelve fields in wire order, from a device type byte to a final target
 * device types byte. Getters and setters give plain access, and toString prints every field, with
 * the message shown byte by byte.
 */
package com.sankuai.xm.base.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class PubBroadcastMsgReq extends ProtoPacket {
    private byte deviceType;
    private String msgUuid;
    private long msgId;
    private long fromUid;
    private short toAppId;
    private int type;
    private byte[] message;
    private long cts;
    private int pushType;
    private int delta;
    private String extension;
    /**
     * Starts at -1 in a newly built object. A completed unmarshall replaces it with the popped
     * byte, so -1 remains only on objects filled through setters that never set this field.
     */
    private byte toDeviceTypes = -1;

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(final byte deviceType) {
        this.deviceType = deviceType;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(final String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(final long fromUid) {
        this.fromUid = fromUid;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(final byte[] message) {
        this.message = message;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(final long cts) {
        this.cts = cts;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(final long msgId) {
        this.msgId = msgId;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(final short toAppId) {
        this.toAppId = toAppId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(final int pushType) {
        this.pushType = pushType;
    }

    public int getDelta() {
        return delta;
    }

    public void setDelta(final int delta) {
        this.delta = delta;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(final String extension) {
        this.extension = extension;
    }

    public byte getToDeviceTypes() {
        return toDeviceTypes;
    }

    public void setToDeviceTypes(final byte toDeviceTypes) {
        this.toDeviceTypes = toDeviceTypes;
    }

    @Override
    public void unmarshall(final byte[] payload) {
        super.unmarshall(payload);

        // Fields are popped one after another, so this sequence is the wire layout: a byte, a
        // string, two longs, a short, an int, a byte array, a long, two ints, a string and a final
        // byte.
        deviceType = popByte();
        msgUuid = popString();
        msgId = popInt64();
        fromUid = popInt64();
        toAppId = popShort();
        type = popInt();
        message = popBytes();
        cts = popInt64();
        pushType = popInt();
        delta = popInt();
        extension = popString();
        toDeviceTypes = popByte();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubBoardcastMsgReq{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", type=").append(type);
        // Arrays.toString prints each byte as a signed number, or "null" when no message is set,
        // so large messages produce long log lines.
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", pushType=").append(pushType);
        sb.append(", delta=").append(delta);
        sb.append(", extension=").append(extension);
        sb.append(", toDeviceTypes=").append(toDeviceTypes);
        sb.append('}');
        return sb.toString();
    }
}
