/*
 * Encodes one read-sync entry naming a chat and the ids of the messages to mark as read. marshall
 * stamps PUri and writes chatId, type, peerAppId, channel, then the id list. unmarshall reads them
 * in the same order after the base class takes the content. Only msgIds is variable-length, and it
 * is placed last.
 */
package com.sankuai.xm.base.proto.opposite;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

import java.util.Arrays;

public class PIMOppositeSyncReadItem extends ProtoPacket {

    //10进制：26279981
    public final static int PUri = 0x191002D;

    /* 标记chatId,为uid或groupId */
    private long	chatId;
    /**
     * One byte on the wire; its values are not interpreted anywhere in this class.
     */
    private byte type;
    /**
     * peerAppId and channel are both shorts pushed next to each other, so swapping either order
     * would exchange their values without any error.
     */
    private short	peerAppId;
    private short channel;
    /*要标记为已读的消息id*/
    private long[] msgIds;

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

    public long[] getMsgIds() {
        return msgIds;
    }

    /**
     * Stores the given array reference as is; later changes by the caller show in the packet and
     * in marshall's output.
     */
    public void setMsgIds(long[] msgIds) {
        this.msgIds = msgIds;
    }

    @Override
    public byte[] marshall() {
        setUri(PUri);
        pushLong(chatId);
        pushByte(type);
        pushShort(peerAppId);
        pushShort(channel);
        // Written last as one array; unmarshall pops it last with popLongArray, so any new field
        // belongs before it in both methods or after it in both.
        pushLongArray(msgIds);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] content) {
        super.unmarshall(content);
        setChatId(popLong());
        setType(popByte());
        setPeerAppId(popShort());
        setChannel(popShort());
        setMsgIds(popLongArray());
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PIMOppositeSyncReadItem{");
        sb.append("chatId=").append(chatId);
        sb.append(", type=").append(type);
        sb.append(", peerAppId=").append(peerAppId);
        sb.append(", channel=").append(channel);
        // Arrays.toString lists every id and gives "null" for an unset array, so the log text
        // never throws here.
        sb.append(", msgIds=").append(Arrays.toString(msgIds));
        sb.append('}');
        return sb.toString();
    }
}
