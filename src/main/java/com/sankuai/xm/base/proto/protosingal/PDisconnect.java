/*
 * Asks for a user's logins to be disconnected, holding the user id, a device type and a
 * closeDevices value for the logins to drop. marshall sets the uri and writes uid, deviceType and
 * closeDevices in that order. unmarshall lets the base class parse first, then reads the same
 * three fields back in the same order.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 断开协议连接
 */
public class PDisconnect extends ProtoPacket {
    private long uid;
    private short deviceType;
    /**
     * 需要断开的登陆设备
     */
    private short closeDevices;

    @Override
    public byte[] marshall() {
        setUri(0x3006C);
        pushLong(uid);

        // Both shorts follow the uid, and popShort cannot tell them apart, so swapping these two
        // pushes would swap deviceType and closeDevices on the reading side.
        pushShort(deviceType);
        pushShort(closeDevices);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // Pops mirror the pushes in marshall: one long, then two shorts.
        uid = popLong();
        deviceType = popShort();
        closeDevices = popShort();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PDisconnect={");
        builder.append("uid=").append(uid);
        builder.append(", deviceType=").append(deviceType);
        builder.append(", closeDevices=").append(closeDevices);
        builder.append('}');
        return builder.toString();
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public short getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public short getCloseDevices() {
        return closeDevices;
    }

    public void setCloseDevices(short closeDevices) {
        this.closeDevices = closeDevices;
    }
}
