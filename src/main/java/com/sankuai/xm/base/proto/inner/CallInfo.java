/*
 * Packs the record of one call between uid and peerUid as nine values: two int64 ids, three int
 * codes (roles, callStatus, callType) and four int64 time values. marshall writes them in that
 * order and unmarshall reads them back in the same order. Unlike most of the sibling packets,
 * toString does not print the uri.
 */
package com.sankuai.xm.base.proto.inner;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class CallInfo extends ProtoPacket {
    public long uid;
    public long peerUid;
    public int roles;
    public int callStatus;
    public int callType;
    public long startCallTs;                    // start call time
    public long startTalkTs;                    // start talk time
    public long endTs;                            // call end time
    public long callDur;                        // talk duration

    @Override
    public byte[] marshall() {
        // Two 64-bit ids come first, then the three int codes, then four 64-bit values, and
        // unmarshall mirrors exactly this sequence. If a type changes here, such as pushInt to
        // pushInt64, the matching pop must change too, or every later value shifts.
        this.pushInt64(this.uid);
        this.pushInt64(this.peerUid);
        this.pushInt(this.roles);
        this.pushInt(this.callStatus);
        this.pushInt(this.callType);
        this.pushInt64(this.startCallTs);
        this.pushInt64(this.startTalkTs);
        this.pushInt64(this.endTs);
        this.pushInt64(this.callDur);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // Loads the packet bytes before the sequential pops below.
        super.unmarshall(data);
        this.uid = popInt64();
        this.peerUid = popInt64();
        this.roles = popInt();
        this.callStatus = popInt();
        this.callType = popInt();
        this.startCallTs = popInt64();
        this.startTalkTs = popInt64();
        this.endTs = popInt64();
        this.callDur = popInt64();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PCallInfo{");
        sb.append("uid=").append(this.uid);
        sb.append(", peerUid='").append(this.peerUid);
        sb.append(", roles=").append(this.roles);
        sb.append(", callStatus=").append(this.callStatus);
        sb.append(", callType=").append(this.callType);
        sb.append(", startCallTs=").append(this.startCallTs);
        sb.append(", startTalkTs=").append(this.startTalkTs);
        sb.append(", endTs=").append(this.endTs);
        sb.append(", callDur=").append(this.callDur);
        sb.append('}');
        return sb.toString();
    }
}
