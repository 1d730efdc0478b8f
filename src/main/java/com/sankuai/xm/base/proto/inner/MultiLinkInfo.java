/*
 * Holds a count and a single links string. marshall writes the short num and then links, and
 * unmarshall reads them back in that order.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class MultiLinkInfo extends ProtoPacket {

    /**
     * Because num is a short, it ranges from -32768 to 32767. The code does not check it against
     * the contents of links.
     */
    public short num;
    public String links;

    @Override
    public byte[] marshall() {
        this.pushShort(this.num);
        this.pushString(this.links);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        this.num = this.popShort();
        this.links = this.popString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PIMMultiLinkInfo{");
        sb.append("num=").append(this.num);
        sb.append(", links=").append(this.links);
        sb.append('}');
        return sb.toString();
    }
}
