/*
 * Wraps an arbitrary byte array together with an int type tag. marshall pushes the bytes and then
 * the type, and unmarshall pops them back in that order after passing the input to
 * ProtoPacket.unmarshall.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class GeneralInfo extends ProtoPacket {

    /**
     * Named values for type. The shown code never checks type against them, so any int
     * round-trips.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public byte[] data;
    public int type;

    @Override
    public byte[] marshall() {
        this.pushBytes(this.data);
        this.pushInt(this.type);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] bytes) {
        super.unmarshall(bytes);
        this.data = popBytes();
        this.type = popInt();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PGeneralInfo{");
        sb.append("uri='").append(getUri()).append('\'');
        // Arrays.toString prints each byte as a signed number, or prints "null" when data is null.
        sb.append("data='").append(Arrays.toString(data)).append('\'');
        sb.append("type='").append(type).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
