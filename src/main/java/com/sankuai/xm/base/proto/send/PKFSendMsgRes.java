/*
 * Reads a send reply with the result code first, then uuid, message id, cts and device type, into
 * the inherited BaseSendRes fields. unmarshall parses the base part first, then pops in that
 * order.
 */
package com.sankuai.xm.base.proto.send;

public class PKFSendMsgRes extends BaseSendRes {
    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // The result code leads this layout, so its pop stays first.
        super.rescode = popInt();
        super.msgUuid = popString();
        super.msgId = popLong();
        super.cts = popLong();
        super.deviceType = popByte();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PKFSendMsgRes{");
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
