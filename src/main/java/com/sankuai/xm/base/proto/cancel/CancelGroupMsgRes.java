/*
 * Decodes a group message cancel response into fields inherited from SendMsgRes. After the
 * parent's unmarshall runs, it pops the uuid, id, cts, result code and device type in that order,
 * and toString prints the same five fields.
 */
package com.sankuai.xm.base.proto.cancel;

import com.sankuai.xm.base.proto.send.SendMsgRes;

public class CancelGroupMsgRes extends SendMsgRes {


    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);

        msgUuid = popString();
        msgId = popInt64();
        cts = popInt64();
        resCode = popInt();
        deviceType = popByte();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PIMCancelGroupMsgRes{");
        sb.append("msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", cts=").append(cts);
        sb.append(", resCode=").append(resCode);
        sb.append(", deviceType=").append(deviceType);
        sb.append('}');
        return sb.toString();
    }
}
