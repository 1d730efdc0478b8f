/*
 * Packs a red packet as an int64 rpid, a short type and a greetings string. marshall pushes them
 * in that order and unmarshall pops them back the same way.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class RedPacketInfo extends ProtoPacket {
    public long rpid;
    /**
     * Sent as a 16-bit value via pushShort and popShort.
     */
    public short type;
    public String greetings;

    @Override
    public byte[] marshall() {
        this.pushInt64(this.rpid);
        this.pushShort(this.type);
        this.pushString(this.greetings);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Loads the bytes before the pops below.
        super.unmarshall(data);
        this.rpid = popInt64();
        this.type = popShort();
        this.greetings = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PRedPacketInfo{");
        sb.append("rpid=").append(this.rpid);
        sb.append(", type=").append(this.type);
        sb.append(", greetings='").append(this.greetings).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
