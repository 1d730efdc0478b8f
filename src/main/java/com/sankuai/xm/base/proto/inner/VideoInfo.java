/*
 * Describes a video by nine values: its URL and screenshot URL, an int duration and size, a short
 * width and height, a 64-bit timestamp, a token and a custom string. marshall pushes them in
 * declaration order, and unmarshall pops them in the same order after passing the bytes to
 * ProtoPacket.unmarshall.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class VideoInfo extends ProtoPacket {
    public String videoUrl;
    public String screenshotUrl;
    public int duration;
    public int size;
    /**
     * Dimensions are 16-bit on the wire, so a width or height above 32767 does not fit in the
     * short.
     */
    public short width;
    public short height;
    public long timestamp;
    public String token;
    public String custom;

    @Override
    public byte[] marshall() {
        this.pushString(this.videoUrl);
        this.pushString(this.screenshotUrl);
        // The mixed widths here (int, int, short, short, int64) must match the pops exactly. A
        // mismatch in width shifts every later field, including token and custom.
        this.pushInt(this.duration);
        this.pushInt(this.size);
        this.pushShort(this.width);
        this.pushShort(this.height);
        this.pushInt64(this.timestamp);
        this.pushString(this.token);
        this.pushString(this.custom);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.videoUrl = popString();
        this.screenshotUrl = popString();
        this.duration = popInt();
        this.size = popInt();
        this.width = popShort();
        this.height = popShort();
        this.timestamp = popInt64();
        this.token = popString();
        this.custom = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PIMVideoInfo{");
        sb.append("videoUrl=").append(this.videoUrl);
        sb.append(", screenshotUrl=").append(this.screenshotUrl);
        sb.append(", duration=").append(this.duration);
        sb.append(", size=").append(this.size);
        sb.append(", width=").append(this.width);
        sb.append(", height=").append(this.height);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", custom='").append(this.custom).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
