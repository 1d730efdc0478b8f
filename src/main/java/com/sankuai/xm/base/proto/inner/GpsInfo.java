/*
 * Stores a location as two ints and a name string. marshall pushes latitude, longitude and name in
 * that order, and unmarshall pops them in the same order after the base class has taken the bytes.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class GpsInfo extends ProtoPacket {
    /**
     * Stored as an int, so a fractional coordinate cannot be held directly, and this class applies
     * no scale of its own.
     */
    public int latitude;                            // 纬度
    public int longitude;                            // 经度
    public String name;                            // 地址描述

    @Override
    public byte[] marshall() {
        this.pushInt(this.latitude);
        this.pushInt(this.longitude);
        this.pushString(this.name);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Must run before the pops so that they read from data.
        super.unmarshall(data);
        this.latitude = popInt();
        this.longitude = popInt();
        this.name = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PGPSInfo{");
        sb.append("uri='").append(getUri()).append('\'');
        sb.append("latitude='").append(this.latitude).append('\'');
        sb.append(", longitude='").append(this.longitude).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
