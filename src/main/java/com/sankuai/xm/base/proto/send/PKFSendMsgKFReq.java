/*
 * Request packet that encodes and decodes one message send, using the sixteen fields inherited
 * from BaseSendReq. marshall pushes them in a fixed order and unmarshall pops them back in the
 * same order after the base class parses its part, so the two lists must stay in step. toString
 * prints them, with the message body as a byte list.
 */
package com.sankuai.xm.base.proto.send;

import java.util.Arrays;

public class PKFSendMsgKFReq extends BaseSendReq{
    @Override
    public byte[] marshall() {
        // Order here is the wire layout; it adds bid and pushType compared with the plain send
        // request.
        pushByte(deviceType);
        pushString(msgUuid);
        pushLong(msgId);
        pushLong(fromUid);
        pushLong(toUid);
        pushShort(toAppId);
        pushLong(bid);
        pushInt(type);
        // The message body goes out as raw bytes and comes back from popBytes.
        pushBytes(message);
        pushString(fromName);
        pushLong(cts);
        pushInt(pushType);
        // direction is pushed before retries here, the reverse of the plain send request, so the
        // two layouts cannot share a reader.
        pushByte(direction);
        pushByte(retries);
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
        toUid=popLong();
        toAppId = popShort();
        bid = popLong();
        type = popInt();
        message = popBytes();
        fromName = popString();
        cts = popLong();
        pushType = popInt();
        direction = popByte();
        retries = popByte();
        extension = popString();
        channel = popShort();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PKFSendMsgKFReq{");
        sb.append("deviceType=").append(deviceType);
        sb.append(", msgUuid='").append(msgUuid).append('\'');
        sb.append(", msgId=").append(msgId);
        sb.append(", senderUid=").append(fromUid);
        sb.append(", receiverUid=").append(toUid);
        sb.append(", toAppId=").append(toAppId);
        sb.append(", bid=").append(bid);
        sb.append(", type=").append(type);
        // Arrays.toString prints each byte as a number, so large bodies make long log lines.
        sb.append(", message=").append(Arrays.toString(message));
        sb.append(", cts=").append(cts);
        sb.append(", fromName='").append(fromName).append('\'');
        sb.append(", pushType=").append(pushType);
        sb.append(", direction=").append(direction);
        sb.append(", extension=").append(extension);
        sb.append(", retries=").append(retries);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }
}
