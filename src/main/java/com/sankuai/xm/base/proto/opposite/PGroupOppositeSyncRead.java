/*
 * Holds a group read-sync request as a packet: a caller fills the fields through the setters and
 * calls marshall, which stamps PUri, pushes each field into the base packet and lets the base
 * class produce the bytes. A receiver passes those bytes to unmarshall to fill the fields again.
 * unmarshall pops the fields in exactly the order marshall pushes them: uuid, fromUid, toGuid,
 * cts, deviceType, channel, then the nested item arrays. Any added or reordered field must change
 * both methods together, or every later field is read from the wrong place.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class PGroupOppositeSyncRead extends ProtoPacket {

    //10进制：26279985
    public final static int PUri = 0x1910031;

    /* 请求者的uid */
    private long	fromUid;
    private String	oppositeUuid;
    /*设备类型*/
    private byte deviceType;
    /**
     * Nested byte arrays sent and received as one block; this class never looks inside the
     * elements, and the setter and getter hand over the caller's array reference itself, so later
     * changes to that array show in the packet.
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
        // The uri is set before any push and before super.marshall, so the packet the base class
        // builds carries this type's identifier rather than a leftover value.
        setUri(PUri);
        pushString(oppositeUuid);
        pushLong(fromUid);
        pushLong(toGuid);
        pushLong(cts);
        pushByte(deviceType);
        pushShort(channel);
        pushBytesArray(syncReadItems);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        // The base class takes the raw content first; the pops below then read the body fields in
        // the same sequence marshall wrote them.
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
        final StringBuilder sb = new StringBuilder("PGroupOppositeSyncRead{");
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
