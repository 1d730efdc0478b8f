package com.sankuai.erp.platform.component.socketio;

/**
 * 消息编解码：把 {@link Message} 与 socket 上传输的文本相互转换
 */
public interface MessageCodec {
    String serialize(Message message);

    Message deserialize(String message, Class<? extends Message> clazz);
}
