package com.sankuai.xm.base.proto.send;

import com.sankuai.xm.base.proto.protobase.ProtoPacket;

/**
 * 替身（stand-in）：代替 IM SDK 的发消息响应基类，只放子类读出的字段；读取顺序由各子类决定。
 */
public class BaseSendRes extends ProtoPacket {
    public String msgUuid;
    public long msgId;
    public long cts;
    public int rescode;
    public byte deviceType;
    public long sessionSeqId;
    public int extraCode;
    public long extraId;
}
