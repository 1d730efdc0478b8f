/*
 * Describes a file as a packet of eight values: four strings, an int size, a token string, a
 * 64-bit logicalSize and a custom string. marshall pushes them in that order and returns the base
 * class's bytes. unmarshall hands the bytes to ProtoPacket.unmarshall and pops the same sequence.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class FileInfo extends ProtoPacket {
    public String id;
    public String url;
    public String name;
    public String format;
    /**
     * Goes out as 32 bits via pushInt, while logicalSize below is 64-bit.
     */
    public int size;

    public String token;
    /**
     * Written with pushInt64 and read with popInt64, so it can hold values beyond the int range of
     * size.
     */
    public long logicalSize;
    public String custom;

    @Override
    public byte[] marshall() {
        this.pushString(this.id);
        this.pushString(this.url);
        this.pushString(this.name);
        this.pushString(this.format);
        // The int and int64 sizes sit at fixed positions among the strings. Changing the width of
        // either one requires the matching change to its pop.
        this.pushInt(this.size);
        this.pushString(this.token);
        this.pushInt64(this.logicalSize);
        this.pushString(this.custom);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.id = this.popString();
        this.url = this.popString();
        this.name = this.popString();
        this.format = this.popString();
        this.size = this.popInt();
        this.token = this.popString();
        this.logicalSize = this.popInt64();
        this.custom = this.popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PFileInfo{");
        sb.append("uri='").append(this.getUri()).append('\'');
        sb.append("id='").append(this.id).append('\'');
        sb.append(", url='").append(this.url).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", format='").append(this.format).append('\'');
        sb.append(", size=").append(this.size);
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", lsize=").append(this.logicalSize);
        sb.append(", custom='").append(this.custom).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
