/*
 * Reads a group message send reply into the fields BaseSendRes holds: uuid, message id, cts,
 * result code, device type, extraId, extraCode and session sequence id. unmarshall lets the base
 * class parse first and then pops each field in wire order, and toString prints them for logs.
 */
package com.sankuai.xm.base.proto.send;

public class PIMSendGroupMsgRes extends BaseSendRes{
    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // The values are written into inherited fields, so callers read them through BaseSendRes.
        super.msgUuid = popString();
        super.msgId = popLong();
        super.cts = popLong();
        super.rescode = popInt();
        super.deviceType = popByte();
        // extraId and extraCode sit between deviceType and sessionSeqId, which the single chat
        // reply does not have.
        super.extraId = popLong();
        super.extraCode = popInt();
        super.sessionSeqId = popLong();
    }



    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PIMSendGroupMsgRes{");
        sb.append("msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", rescode=").append(rescode);
        sb.append(", deviceType=").append(deviceType);
        sb.append(", sessionSeqId=").append(sessionSeqId);
        sb.append('}');
        return sb.toString();
    }
}
