/*
 * Decodes a notice packet. unmarshall lets the packet base class take the payload, then pops a
 * target user id, an int type, a string data field, a long cts and a short channel in that order.
 * toString prints those fields plus the base packet's uri for logging.
 */
package com.sankuai.xm.base.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class Notice extends ProtoPacket {

    private long toUid;
    private int type;
    private String data;
    private long cts;
    private short channel;

    public long getToUid() {
        return toUid;
    }

    public void setToUid(final long toUid) {
        this.toUid = toUid;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(final String data) {
        this.data = data;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(final long cts) {
        this.cts = cts;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(final short channel) {
        this.channel = channel;
    }

    @Override
    public void unmarshall(final byte[] payload) {
        super.unmarshall(payload);

        // The pops consume the payload one after another, so this order must match the sender's
        // layout; swapping two of them would shift every later field.
        toUid = popInt64();
        type = popInt();
        data = popString();
        cts = popInt64();
        channel = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb =new StringBuilder("PNotice{");
        // getUri comes from the packet base class, not from a field decoded in this class.
        sb.append("uri='").append(getUri()).append('\'');
        sb.append("toUid=").append(toUid);
        sb.append(", type=").append(type);
        sb.append(", data='").append(data).append('\'');
        sb.append(", cts=").append(cts);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
