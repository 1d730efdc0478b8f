/*
 * Encodes and decodes a small data send packet holding an int type, a long message id, a raw byte
 * payload and a short channel. marshall sets the packet uri, pushes the four fields and returns
 * the base class's marshalled bytes, while unmarshall pops them back in the same order.
 */
package com.sankuai.xm.base.proto.data;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class DataSendReq extends ProtoPacket {

    private int type;

    private long msgId;

    private byte[] data;

    private short channel;

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(final long msgId) {
        this.msgId = msgId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(final byte[] data) {
        this.data = data;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(final short channel) {
        this.channel = channel;
    }

    @Override
    public byte[] marshall() {
        // protocol uri of this packet
        setUri(72155137);
        // The push order is type, msgId, data, channel, and it must match the pops in unmarshall.
        // Otherwise the decoder would read the long message id, and every field after it, from the
        // wrong position.
        pushInt(type);
        pushInt64(msgId);
        pushBytes(data);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(final byte[] payload) {
        super.unmarshall(payload);
        type = popInt();
        msgId = popInt64();
        data = popBytes();
        channel = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PDataSendReq{");
        sb.append("type=").append(type);
        sb.append(", msgId=").append(msgId);
        sb.append(", data=").append(Arrays.toString(data));
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
