/*
 * Reads a send reply whose result code comes first, then uuid, message id, cts and device type,
 * into the inherited BaseSendRes fields. unmarshall lets the base class parse first and then pops
 * in that order.
 */
package com.sankuai.xm.base.proto.send;

public class PKFSendMsgKFRes extends BaseSendRes {
    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        // Unlike the IM replies, rescode is read before the uuid, so the pop order follows this
        // layout.
        rescode = popInt();
        msgUuid = popString();
        msgId = popLong();
        cts = popLong();
        deviceType = popByte();
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PKFSendMsgKFRes{");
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
