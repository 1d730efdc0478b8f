/*
 * Represents an emoticon by three strings, category, type and name. marshall writes them and
 * unmarshall reads them back in that fixed order after the base class has taken the input bytes.
 * toString prints the packet uri first.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class EmotionInfo extends ProtoPacket {
    public String category;
    public String type;
    public String name;

    @Override
    public byte[] marshall() {
        this.pushString(this.category);
        this.pushString(this.type);
        this.pushString(this.name);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Called first so that the three pops read from data.
        super.unmarshall(data);
        this.category = popString();
        this.type = popString();
        this.name = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PEmotionInfo{");
        sb.append("uri='").append(getUri()).append('\'');
        sb.append("category='").append(this.category).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", name='").append(this.name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
