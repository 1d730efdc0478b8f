/*
 * Carries the same group read-sync content as the request packet, with the same seven fields
 * written in the same order, but stamped with its own uri so the two can be told apart by
 * identifier alone. Callers fill the fields and call marshall; a receiver calls unmarshall on the
 * bytes. The pop order in unmarshall mirrors the push order in marshall field by field. Keeping
 * this layout identical to the request lets the same field values move between the two types, but
 * only while both classes keep matching orders.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class PGroupOppositeSyncReadReceive extends ProtoPacket {

    //10进制：26279988
    public final static int PUri = 0x1910034;

    /* 请求者的uid */
    private long	fromUid;
    private String	oppositeUuid;
    /*设备类型*/
    private byte deviceType;
    /**
     * Passed through as opaque nested arrays; the getter returns the stored reference, not a copy,
     * so a caller editing the result edits this packet.
     */
    private byte[][] syncReadItems;
    private long toGuid;
    /* 创建时间 */
    private long cts;
    private short channel;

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

    public long getToGuid() {
        return toGuid;
    }

    public void setToGuid(long toGuid) {
        this.toGuid = toGuid;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        // PUri is stamped first so the base class frames these bytes as a receive packet even
        // though the body matches the request byte for byte.
        setUri(PUri);
        pushString(oppositeUuid);
        pushLong(fromUid);
        pushLong(toGuid);
        pushLong(cts);
        pushByte(deviceType);
        pushShort(channel);
        // The item arrays are pushed last and popped last, so a new scalar field added after them
        // would need the same position in unmarshall.
        pushBytesArray(syncReadItems);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        // Base-class parsing runs before any pop, so the pops start where the base class leaves
        // off in content.
        super.unmarshall(content);
        setOppositeUuid(popString());
        setFromUid(popLong());
        setToGuid(popLong());
        setCts(popLong());
        setDeviceType(popByte());
        setChannel(popShort());
        setSyncReadItems(popBytesArray());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PGroupOppositeSyncReadReceive{");
        sb.append(", oppositeUuid=").append(oppositeUuid);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toGuid=").append(toGuid);
        sb.append(", cts=").append(cts);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", channel=").append(channel);
        sb.append(", syncReadItems=").append(Arrays.deepToString(syncReadItems));
        sb.append('}');
        return sb.toString();
    }
}
