/*
 * Encodes one read-sync entry as a fixed-size record of scalars: chatId, a type byte, peerUid,
 * peerAppId, channel and sts. marshall stamps PUri and writes them in that order. unmarshall reads
 * them in the same order after the base class takes the content. Three of the fields are longs and
 * two are shorts, so a wrong order would misassign values without any decoding error.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

public class PPubOppositeSyncReadItem extends ProtoPacket {
    //10进制：26869817
    public final static int PUri = 0x19A0039;

    /* 标记chatId,为uid或groupId */
    private long    chatId;
    /**
     * One byte on the wire, sent between the two longs chatId and peerUid.
     */
    private byte type;
    /* 点对点消息uid */
    private long    peerUid;
    private short   peerAppId;
    private short channel;
    /**
     * Last field on the wire, popped last with popLong.
     */
    private long  sts;

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long toUid) {
        this.chatId = toUid;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public long getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(long toUid) {
        this.peerUid = toUid;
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

    public long getSts() {
        return sts;
    }

    public void setSts(long sts) {
        this.sts = sts;
    }

    @Override
    public byte[] marshall() {
        setUri(PUri);
        // Wire layout is long, byte, long, short, short, long; each push here has a matching pop
        // in unmarshall at the same position.
        pushLong(chatId);
        pushByte(type);
        pushLong(peerUid);
        pushShort(peerAppId);
        pushShort(channel);
        pushLong(sts);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        setChatId(popLong());
        setType(popByte());
        setPeerUid(popLong());
        setPeerAppId(popShort());
        setChannel(popShort());
        setSts(popLong());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PPubOppositeSyncReadItem{");
        sb.append("chatId=").append(chatId);
        sb.append(", type=").append(type);
        sb.append(", peerUid=").append(peerUid);
        sb.append(", peerAppId=").append(peerAppId);
        sb.append(", channel=").append(channel);
        sb.append(", sts=").append(sts);
        sb.append('}');
        return sb.toString();
    }
}
