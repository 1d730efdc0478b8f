/*
 * Holds one read sync entry: a chat id, the peer's uid and app id, an sts value and a channel.
 * marshall pushes the five fields in a fixed order and unmarshall pops them back in that same
 * order after the base class parses its part. toString and the getters and setters expose the same
 * fields.
 */
package com.sankuai.xm.base.proto.send;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class PKFSyncReadItem extends ProtoPacket {


    private long chatId;
    private long peerUid;
    private short peerAppId;
    /**
     * Pushed as a long between peerAppId and channel.
     */
    private long sts;
    private short channel;

    @Override
    public byte[] marshall() {
        // Wire order is long, long, short, long, short, and unmarshall must pop it in this same
        // sequence.
        pushLong(chatId);
        pushLong(peerUid);
        pushShort(peerAppId);
        pushLong(sts);
        pushShort(channel);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        // The base class reads its part first, so these pops start at the chat id.
        super.unmarshall(data);
        chatId = popLong();
        peerUid = popLong();
        peerAppId = popShort();
        sts = popLong();
        channel = popShort();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PKFSyncReadItem{");
        sb.append("chatId=").append(chatId);
        sb.append(", sts=").append(sts);
        sb.append(", peerUid=").append(peerUid);
        sb.append(", peerAppId=").append(peerAppId);
        sb.append(", channel=").append(channel);
        sb.append('}');
        return sb.toString();
    }


    public long getChatId() {
        return chatId;
    }


    public void setChatId(long chatId) {
        this.chatId = chatId;
    }


    public long getPeerUid() {
        return peerUid;
    }


    public void setPeerUid(long peerUid) {
        this.peerUid = peerUid;
    }


    public long getSts() {
        return sts;
    }


    public void setSts(long sts) {
        this.sts = sts;
    }


    public short getPeerAppId() {
        return peerAppId;
    }


    public void setPeerAppId(short peerAppId) {
        this.peerAppId = peerAppId;
    }


    public short getChannel() {
        return channel;
    }


    public void setChannel(short channel) {
        this.channel = channel;
    }

}
