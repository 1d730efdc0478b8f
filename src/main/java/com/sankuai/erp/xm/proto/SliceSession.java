/*
 * Identifies one receiving endpoint by user id, device type and app id. equals, hashCode and
 * getSessionKey all use exactly these three fields, so sessions behave correctly as HashSet
 * members in RetryMemo and SessionConverter. It can be written as a standalone byte array through
 * marshall, or through marshallTo with a ByteBuffer.
 */
package com.sankuai.erp.xm.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 协议-分片传输会话
 */
public class SliceSession extends ProtoPacket {
    /**
     * 用户id
     */
    private long toUid;

    /**
     * 设备类型
     */
    private byte deviceType;

    /**
     * 会话appId
     */
    private short appId;

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public byte getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(byte deviceType) {
        this.deviceType = deviceType;
    }

    public short getAppId() {
        return appId;
    }

    public void setAppId(short appId) {
        this.appId = appId;
    }

    @Override
    public byte[] marshall() {
        setUri(ProtoTypes.TYPE_SLICE_SESSION);
        pushLong(toUid);
        pushByte(deviceType);
        pushShort(appId);
        return super.marshall();
    }

    @Override
    public void marshallTo(ByteBuffer dest) {
        // Pushes the same three fields in the same order as marshall, after super.marshallTo has
        // run; unmarshallFrom pops them back in that order.
        super.marshallTo(dest);
        pushLong(toUid);
        pushByte(deviceType);
        pushShort(appId);
    }

    @Override
    public void unmarshall(byte[] binary) {
        super.unmarshall(binary);

        toUid = popLong();
        deviceType = popByte();
        appId = popShort();
    }

    @Override
    public void unmarshallFrom(ByteBuffer binary) {
        super.unmarshallFrom(binary);

        toUid = popLong();
        deviceType = popByte();
        appId = popShort();
    }

    @Override
    public String toString() {
        return "PDataSendSliceSession{" +
                "mToUid=" + toUid +
                ", mDeviceType=" + deviceType +
                ", mToAppId=" + appId +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance never equals a plain
        // SliceSession.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SliceSession that = (SliceSession) o;

        if (toUid != that.toUid) {
            return false;
        }

        if (deviceType != that.deviceType){
            return false;
        }

        if (appId != that.appId){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // The fields are boxed into Long, Byte and Short, so equal sessions give equal arrays and
        // equal hashes, as equals requires.
        return Arrays.hashCode(new Object[] { toUid, deviceType, appId });
    }

    /**
     * For uid 42, device 1 and app 7 this gives 42_1_7; numbers contain no underscore, so two
     * different triples never share a key.
     */
    public String getSessionKey() {
        return toUid + "_" + deviceType + "_" + appId;
    }
}
