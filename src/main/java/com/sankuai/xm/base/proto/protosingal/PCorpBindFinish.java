/*
 * Carries a notice that a company binding finished for one user, holding the company id, company
 * name, user uid and a cts value. marshall sets the packet uri and pushes the four fields onto
 * ProtoPacket's buffer before the base class builds the bytes. unmarshall lets the base class read
 * its part first, then pops the fields back in the same order.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class PCorpBindFinish extends ProtoPacket {

    //企业id
    private int cid;

    //公司名称
    private String cname;

    //当前用户uid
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
        setUri(0x3210064);
        // Wire order is int cid, string cname, long uid, long cts, and unmarshall pops exactly
        // this order, so both methods must change together.
        pushInt(cid);
        pushString(cname);
        pushLong(uid);
        pushLong(cts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // The base class parses the incoming bytes before any pop, so the pops below start at this
        // packet's own fields.
        super.unmarshall(data);
        cid = popInt();
        cname = popString();
        uid = popLong();
        cts =  popLong();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PCorpBindFinish{");
        sb.append("uid=").append(uid);
        sb.append(", cid=").append(cid);
        sb.append(", cname=").append(cname);
        sb.append(", cts=").append(cts);
        sb.append('}');
        return sb.toString();
    }

}
