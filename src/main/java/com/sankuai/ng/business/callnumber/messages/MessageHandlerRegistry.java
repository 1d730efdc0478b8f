/*
 * Builds a single lookup table on first use. It reads every CfnMessageHandler constant and maps
 * each of its message type strings to that constant's handler, then routes each incoming message
 * to the handler registered for its msgType. Null messages and unmatched types are ignored without
 * a log line.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息处理器注册入口
 */

public class MessageHandlerRegistry implements MessageHandler {

    /**
     * Filled only in the constructor, so after construction it is only read.
     */
    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private MessageHandlerRegistry() {
        for (CfnMessageHandler handler : CfnMessageHandler.values()) {
            if (handler == null) {
                continue;
            }
            if (handler.getMessageType() == null || handler.getMessageType().length <= 0) {
                continue;
            }
            for (String messageType : handler.getMessageType()) {
                if (CollectionUtils3.isEmpty(messageType)) {
                    continue;
                }
                // If two constants declare the same type, put overwrites, and the constant that
                // comes later in values() wins.
                handlers.put(messageType, handler.getHandler());
            }
        }
    }

    /**
     * The JVM initialises this holder class on the first getInstance call, so the registry is
     * built lazily and once, without explicit locking.
     */
    private static final class InstanceHolder {
        static final MessageHandlerRegistry instance = new MessageHandlerRegistry();
    }

    public static MessageHandlerRegistry getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns a copy, so callers cannot add or remove registrations through the list.
     */
    public List<String> getRegisteredTypes() {
        return new ArrayList<>(handlers.keySet());
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null && handlers.containsKey(message.msgType)) {
            MessageHandler messageHandler = handlers.get(message.msgType);
            if (messageHandler != null) {
                messageHandler.handleMessage(message);
            }
        }
    }
}
