/*
 * Encodes one group read-sync entry, a message uuid plus two longs, as its own packet with its own
 * uri. marshall stamps PUri and writes msgUuid, toUid, msgId in that order. unmarshall reads them
 * back in the same order after the base class takes the content.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class PGroupOppositeSyncReadItem extends ProtoPacket {
    //10进制：26279986
    public final static int PUri = 0x1910032;

    private String msgUuid;
    private long toUid;
    /* 群消息id */
    private long msgId;

    public String getMsgUuid() {
        return msgUuid;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public long getToUid() {
        return toUid;
    }

    public void setToUid(long toUid) {
        this.toUid = toUid;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    @Override
    public byte[] marshall() {
        setUri(PUri);
        // toUid and msgId are both longs, so swapping their push or pop order would not fail; it
        // would silently exchange the two values.
        pushString(msgUuid);
        pushLong(toUid);
        pushLong(msgId);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        setMsgUuid(popString());
        setToUid(popLong());
        setMsgId(popLong());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PGroupOppositeSyncReadItem{");
        sb.append("msgUuid=").append(msgUuid);
        sb.append(", toUid=").append(toUid);
        sb.append(", msgId=").append(msgId);
        sb.append('}');
        return sb.toString();
    }
}
