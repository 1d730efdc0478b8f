/*
 * Carries the metadata of an audio item as a packet: marshall pushes six values onto the inherited
 * buffer and returns the bytes built by ProtoPacket.marshall, and unmarshall hands the input to
 * ProtoPacket.unmarshall and then pops the same six values. Neither method names the field being
 * written or read, so the pop order must mirror the push order exactly.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class AudioInfo extends ProtoPacket {
    public String url;
    public short duration;
    public short codec;
    public long stamp;
    public String token;
    public String custom;

    @Override
    public byte[] marshall() {
        this.pushString(this.url);
        // On the wire, codec comes before duration, which is the reverse of their declaration
        // order. unmarshall pops them in this same order, so reordering either method means
        // changing the other too.
        this.pushShort(this.codec);
        this.pushShort(this.duration);
        this.pushInt64(this.stamp);
        this.pushString(this.token);
        this.pushString(this.custom);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Runs before any pop so that the reads below draw from data.
        super.unmarshall(data);
        this.url = this.popString();
        this.codec = this.popShort();
        this.duration = this.popShort();
        this.stamp = this.popInt64();
        this.token = this.popString();
        this.custom = this.popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PAudioInfo{");
        sb.append("uri='").append(this.getUri()).append('\'');
        sb.append("url=").append(this.url);
        sb.append(", codec='").append(this.codec).append('\'');
        sb.append(", duration=").append(this.duration);
        sb.append(", stamp=").append(this.stamp);
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", custom='").append(this.custom).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
