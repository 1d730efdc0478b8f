/*
 * Encodes the group read-sync response, which carries five of the request's fields and has no
 * toGuid or channel. marshall stamps PUri and writes uuid, cts, deviceType, fromUid, then the item
 * arrays. unmarshall reads them back in that same order, so the two methods must be edited as a
 * pair.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class PGroupOppositeSyncReadRes extends ProtoPacket {

    //10进制：26279987
    public final static int PUri = 0x1910033;

    /* 请求者的uid */
    private long	fromUid;
    private String	oppositeUuid;
    /*设备类型*/
    private byte deviceType;
    /**
     * Opaque nested byte arrays; stored and returned by reference with no copy.
     */
    private byte[][] syncReadItems;
    /* 创建时间 */
    private long cts;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    public String getOppositeUuid() {
        return oppositeUuid;
    }

    public void setOppositeUuid(String oppositeUuid) {
        this.oppositeUuid = oppositeUuid;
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

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    @Override
    public byte[] marshall() {
        setUri(PUri);
        // The order here differs from the request: cts comes straight after the uuid and fromUid
        // follows deviceType. Decoding a response with the request's order would misread every
        // field after the uuid.
        pushString(oppositeUuid);
        pushLong(cts);
        pushByte(deviceType);
        pushLong(fromUid);
        pushBytesArray(syncReadItems);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        // After the base class consumes content, each pop must match the type pushed at the same
        // position: string, long, byte, long, nested arrays.
        super.unmarshall(content);
        setOppositeUuid(popString());
        setCts(popLong());
        setDeviceType(popByte());
        setFromUid(popLong());
        setSyncReadItems(popBytesArray());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PGroupOppositeSyncReadRes{");
        sb.append(", oppositeUuid=").append(oppositeUuid);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", cts=").append(cts);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", syncReadItems=").append(Arrays.deepToString(syncReadItems));
        sb.append('}');
        return sb.toString();
    }
}
