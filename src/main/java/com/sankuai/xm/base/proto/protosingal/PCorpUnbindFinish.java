/*
 * Carries a notice that a company unbinding finished for one user, holding the company id, company
 * name, uid and a cts value. Its layout matches the bind notice field for field and differs only
 * in the uri set in marshall. unmarshall hands the bytes to the base class first and then pops
 * int, string, long, long in the order marshall pushed them.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class PCorpUnbindFinish extends ProtoPacket {
    //企业id
    private int cid;
    //公司名称
    private String cname;
    //uid
    private long uid;
    private long cts;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getCts() {
        return cts;
    }

    public void setCts(long cts) {
        this.cts = cts;
    }

    @Override
    public byte[] marshall() {
        setUri(0x3210065);
        // Each push appends one field, so this sequence fixes the byte layout that unmarshall
        // reads back.
        pushInt(cid);
        pushString(cname);
        pushLong(uid);
        pushLong(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Must run before the pops so the base class has parsed the data they read from.
        super.unmarshall(data);
        cid = popInt();
        cname = popString();
        uid = popLong();
        cts = popLong();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PCorpUnbindFinish{");
        sb.append("uid=").append(uid);
        sb.append(", cid=").append(cid);
        sb.append(", cname=").append(cname);
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }
}
