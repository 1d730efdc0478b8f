/*
 * Single abstract callback that each message handler subclass implements; it carries no state or
 * shared behavior.
 */
package com.sankuai.sjst.local.server.mns;

/**
 * 云端消息（MNS）的处理器：每类消息一个子类，收到消息时以消息体、原始消息和消息唯一 id 调用 handleMsg
 */
public abstract class MnsMsgHandler {

    public abstract void handleMsg(String data, String rawMsg, String msgUniqueID);
}
