/*
 * Describes an image with URLs at three sizes, plus a type, a token, the original size, an upload
 * type byte and a custom string. marshall pushes these eight values in declaration order, and
 * unmarshall pops them in the same order after the base class has taken the bytes. toString leaves
 * out the uri that several sibling packets print.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class ImageInfo extends ProtoPacket {
    public String thumbnail;
    public String normal;
    public String original;
    public String type;
    public String token;
    public int originSize;
    /**
     * Sent as a single signed byte via pushByte and popByte, so only values from -128 to 127 fit.
     */
    public byte uploadImageType;
    public String custom;

    @Override
    public byte[] marshall() {
        this.pushString(this.thumbnail);
        this.pushString(this.normal);
        this.pushString(this.original);
        this.pushString(this.type);
        this.pushString(this.token);
        this.pushInt(this.originSize);
        // The one-byte field sits between the int size and custom. Widening it requires the
        // matching change to popByte below, or custom will be misread.
        this.pushByte(this.uploadImageType);
        this.pushString(this.custom);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.thumbnail = this.popString();
        this.normal = this.popString();
        this.original = this.popString();
        this.type = this.popString();
        this.token = this.popString();
        this.originSize = this.popInt();
        this.uploadImageType = this.popByte();
        this.custom = this.popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PIMImageInfo{");
        sb.append("thumbnail='").append(this.thumbnail).append('\'');
        sb.append(", normal='").append(this.normal).append('\'');
        sb.append(", original='").append(this.original).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", token='").append(this.token).append('\'');
        sb.append(", originSize='").append(this.originSize).append('\'');
        sb.append(", uploadImageType='").append(this.uploadImageType).append('\'');
        sb.append(", custom='").append(this.custom).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
