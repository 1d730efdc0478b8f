/*
 * Reads a single chat send reply into the inherited BaseSendRes fields: uuid, message id, cts,
 * result code, device type and session sequence id. unmarshall lets the base class parse first,
 * then pops each field in wire order, and toString prints them.
 */
package com.sankuai.xm.base.proto.send;

public class PIMSendMsgRes extends BaseSendRes{
    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // The uuid comes first and the result code fourth in this reply.
        super.msgUuid = popString();
        super.msgId = popLong();
        super.cts = popLong();
        super.rescode = popInt();
        super.deviceType = popByte();
        super.sessionSeqId = popLong();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PIMSendMsgRes{");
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
