/*
 * Holds a chat-list response decoded from a binary payload. unmarshall passes the payload to the
 * packet base class first, then pops these fields in a fixed order: the user id, a list of raw
 * chat byte blobs, a next value, a result code and a request id. Getters and setters expose the
 * fields, and toString renders them for logging.
 */
package com.sankuai.xm.base.proto;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class MsgChatListRes extends ProtoPacket {
    private long uid;
    /**
     * Each entry is an undecoded byte blob. The getter and setter pass the outer array by
     * reference, so callers share it with this object.
     */
    private byte[][] chats;
    private int next;
    private int resCode;
    private long requestId;

    public long getUid() {
        return uid;
    }

    public void setUid(final long uid) {
        this.uid = uid;
    }

    public byte[][] getChats() {
        return chats;
    }

    public void setChats(final byte[][] chats) {
        this.chats = chats;
    }

    public int getNext() {
        return next;
    }

    public void setNext(final int next) {
        this.next = next;
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(final int resCode) {
        this.resCode = resCode;
    }

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(final long requestId) {
        this.requestId = requestId;
    }

    @Override
    public void unmarshall(final byte[] payload) {
        super.unmarshall(payload);

        uid = popInt64();
        chats = popBytesArray();
        next = popInt();
        resCode = popInt();
        requestId = popInt64();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PMsgChatListRes{");
        sb.append("uid=").append(uid);
        sb.append(", chats=").append(Arrays.deepToString(chats));
        sb.append(", next=").append(next);
        sb.append(", rescode=").append(resCode);
        sb.append(", requestId=").append(requestId);
        sb.append('}');
        return sb.toString();
    }
}
