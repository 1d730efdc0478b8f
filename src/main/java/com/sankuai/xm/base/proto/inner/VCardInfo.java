/*
 * Shares a contact card as a 64-bit uid, name and account strings, and two short codes, type and
 * subtype. marshall pushes them in declaration order, and unmarshall pops them in the same order
 * after the base class has taken the bytes.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class VCardInfo extends ProtoPacket {
    public long uid;                            // 联系人id
    public String name;                            // 联系人名称
    public String account;
    /**
     * type and subtype each go out as 16-bit shorts, after both strings.
     */
    public short type;
    public short subtype;

    @Override
    public byte[] marshall() {
        this.pushInt64(this.uid);
        this.pushString(this.name);
        this.pushString(this.account);
        this.pushShort(this.type);
        this.pushShort(this.subtype);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Loads data before the sequential pops.
        super.unmarshall(data);
        this.uid = popInt64();
        this.name = popString();
        this.account = popString();
        this.type = popShort();
        this.subtype = popShort();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PVCardInfo{");
        sb.append("uid=").append(this.uid);
        sb.append(", name='").append(this.name).append('\'');
        sb.append(", account='").append(this.account).append('\'');
        sb.append(", type='").append(this.type).append('\'');
        sb.append(", subtype='").append(this.subtype).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
