/*
 * Encodes a read-sync response as a uid, a message uuid and a device type byte. marshall stamps
 * PUri and writes those three fields in that order. unmarshall reads them back in the same order
 * after the base class takes the content, so both methods must be kept in step.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class PPubOppositeSyncReadRes extends ProtoPacket {
    //10进制：26279982
    public final static int PUri = 0x191002E;

    private long uid;
    private String msgUuid;
    /* 设备类型*/
    private byte deviceType;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public byte[] marshall() {
        setUri(PUri);
        // long, then string, then byte; reordering here without reordering the pops would misread
        // the uuid and device type.
        pushLong(uid);
        pushString(msgUuid);
        pushByte(deviceType);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        // The base class consumes content first, and the three pops then read the body fields.
        super.unmarshall(content);
        setUid(popLong());
        setMsgUuid(popString());
        setDeviceType(popByte());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubOppositeSyncReadRes{");
        sb.append("uid=").append(uid);
        sb.append(", msgUuid=").append(msgUuid);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
