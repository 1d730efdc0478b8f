/*
 * Holds a one-to-one read-sync request: a uid, a message uuid, a device type byte and a block of
 * nested byte arrays. marshall stamps PUri and pushes those four fields in that order. unmarshall,
 * after the base class reads the content, pops them in the same order, so the two sequences must
 * stay aligned.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class PIMOppositeSyncRead extends ProtoPacket {

    //10进制：26279980
    public final static int PUri = 0x191002C;

    private long uid;
    private String msgUuid;
    /*设备类型*/
    private byte deviceType;
    /**
     * Nested arrays are neither decoded nor copied here; the setter keeps the caller's reference.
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
        // uid goes first as a long, so a reader must pop a long before the string; putting the
        // string first would shift every later field.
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
        final StringBuilder sb = new StringBuilder("PIMOppositeSyncRead{");
        sb.append("uid=").append(uid);
        sb.append("msgUuid=").append(msgUuid);
        sb.append(", deviceType=").append(deviceType);
        // Arrays.deepToString prints the bytes of each inner array, and prints "null" when the
        // field was never set.
        sb.append(", syncReadItems=").append(Arrays.deepToString(syncReadItems));
        sb.append('}');
        return sb.toString();
    }
}
