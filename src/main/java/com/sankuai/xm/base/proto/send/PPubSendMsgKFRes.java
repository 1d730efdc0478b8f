/*
 * Reads a send reply into the inherited BaseSendRes fields: result code, uuid, message id, cts,
 * device type and session sequence id. unmarshall parses the base part first, then pops in that
 * order.
 */
package com.sankuai.xm.base.proto.send;

public class PPubSendMsgKFRes extends BaseSendRes {


    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // rescode comes first here, and sessionSeqId is read last, after deviceType.
        super.rescode = popInt();
        super.msgUuid = popString();
        super.msgId = popLong();
        super.cts = popLong();
        super.deviceType = popByte();
        super.sessionSeqId = popLong();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubSendMsgKFRes{");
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
