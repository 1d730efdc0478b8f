/*
 * Decodes a short broadcast notification that names the sender, the target app id, a message id
 * and a delta. unmarshall hands the payload to the packet base class, then pops a long, a short, a
 * long and an int in that order. toString prints the four fields.
 */
package com.sankuai.xm.base.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class PubBroadcastNotify extends ProtoPacket {

    private long fromUid;
    private short toAppId;
    private long msgId;
    private int delta;

    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(final long fromUid) {
        this.fromUid = fromUid;
    }

    public short getToAppId() {
        return toAppId;
    }

    public void setToAppId(final short toAppId) {
        this.toAppId = toAppId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(final long msgId) {
        this.msgId = msgId;
    }

    public int getDelta() {
        return delta;
    }

    public void setDelta(final int delta) {
        this.delta = delta;
    }

    @Override
    public void unmarshall(final byte[] payload) {
        super.unmarshall(payload);
        // This order is the wire layout; reading toAppId as anything other than a short would
        // misalign msgId and delta.
        fromUid = popInt64();
        toAppId = popShort();
        msgId = popInt64();
        delta = popInt();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubBroadcastNotify{");
        sb.append("fromUid=").append(fromUid);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", msgId=").append(msgId);
        sb.append(", delta=").append(delta);
        sb.append('}');
        return sb.toString();
    }
}
