/*
 * Holds a read-sync request under its own uri range, with the same four fields as the one-to-one
 * request: uid, message uuid, device type and nested item arrays. marshall stamps PUri and pushes
 * them in that order. unmarshall pops them back in the same order after the base class reads the
 * content. The item arrays travel opaque and are stored by reference.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class PPubOppositeSyncRead extends ProtoPacket {
    //10进制：26869816
    public final static int PUri = 0x19A0038;

    private long uid;
    private String msgUuid;
    /* 设备类型*/
    private byte deviceType;
    /**
     * The class neither decodes nor copies these arrays; the getter returns the stored reference.
     */
    private byte[][] syncReadItems;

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

    public byte[][] getSyncReadItems() {
        return syncReadItems;
    }

    public void setSyncReadItems(byte[][] syncReadItems) {
        this.syncReadItems = syncReadItems;
    }

    @Override
    public byte[] marshall() {
        setUri(PUri);
        // The push order here is the wire order: long, string, byte, then nested arrays;
        // unmarshall must pop in that order.
        pushLong(uid);
        pushString(msgUuid);
        pushByte(deviceType);
        pushBytesArray(syncReadItems);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        setUid(popLong());
        setMsgUuid(popString());
        setDeviceType(popByte());
        setSyncReadItems(popBytesArray());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubOppositeSyncRead{");
        sb.append("uid=").append(uid);
        sb.append("msgUuid=").append(msgUuid);
        sb.append(", deviceType=").append(deviceType);
        // deepToString prints each inner byte array's contents, and prints "null" if the arrays
        // were never set.
        sb.append(", syncReadItems=").append(Arrays.deepToString(syncReadItems));
        sb.append('}');
        return sb.toString();
    }
}
