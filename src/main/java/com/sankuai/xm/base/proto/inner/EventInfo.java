/*
 * Wraps an event as two strings, type then text. marshall pushes them and unmarshall pops them in
 * the same order once ProtoPacket.unmarshall has the bytes.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class EventInfo extends ProtoPacket {
    public String type;
    public String text;

    @Override
    public byte[] marshall() {
        // type must stay before text. Swapping the order on only one side would swap the two
        // values on decode.
        this.pushString(this.type);
        this.pushString(this.text);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.type = popString();
        this.text = popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PEventInfo{");
        sb.append("uri='").append(getUri()).append('\'');
        sb.append("type='").append(this.type).append('\'');
        sb.append(", text='").append(this.text).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
