/*
 * Request packet for sending one message, using fourteen fields inherited from BaseSendReq.
 * marshall pushes them in a fixed order and unmarshall pops them back in the same order after the
 * base class parses first. toString prints each field, showing the body as a byte list.
 */
package com.sankuai.xm.base.proto.send;

import java.util.Arrays;

public class PKFSendMsgReq extends BaseSendReq {

    @Override
    public byte[] marshall() {
        pushByte(deviceType);
        pushString(msgUuid);
        pushLong(msgId);
        pushLong(fromUid);
        pushLong(toUid);
        // toAppId is a short, and type follows directly, with no bid field in this layout.
        pushShort(toAppId);
        pushInt(type);
        pushBytes(message);
        pushString(fromName);
        pushLong(cts);
        // retries is pushed before direction; unmarshall pops them in the same order, and both are
        // single bytes that pop alike.
        pushByte(retries);
        pushByte(direction);
        pushString(extension);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        deviceType = popByte();
        msgUuid = popString();
        msgId = popLong();
        fromUid = popLong();
        toUid = popLong();
        toAppId = popShort();
        type = popInt();
        message = popBytes();
        fromName = popString();
        cts = popLong();
        retries = popByte();
        direction = popByte();
        extension = popString();
        channel = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PKFSendMsgReq{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", fromUid=").append(fromUid);
        sb.append(", toUid=").append(toUid);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", type=").append(type);
        // Each body byte is printed as a number by Arrays.toString.
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", fromName='").append(fromName).append('\'');
        sb.append(", extension=").append(extension);
        sb.append(", retries=").append(retries);
        sb.append(", direction=").append(direction);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
