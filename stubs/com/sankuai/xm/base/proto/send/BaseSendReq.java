package com.sankuai.xm.base.proto.send;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 替身（stand-in）：代替 IM SDK 的发消息请求基类，只放子类读写的字段；编组由各子类按自己的顺序做。
 */
public class BaseSendReq extends ProtoPacket {
    public byte deviceType;
    public String msgUuid;
    public long msgId;
    public long fromUid;
    public long toUid;
    public short toAppId;
    public int type;
    public byte[] message;
    public String fromName;
    public long cts;
    public byte retries;
    public byte direction;
    public String extension;
    public short channel;
    public long bid;
    public int pushType;
}
