/*
 * Routes each incoming websocket Message, through a process-wide singleton, to two groups of
 * subscribers: plain listeners that get every message, and handlers keyed by message type.
 * dispatch first calls all listeners in registration order, then the handlers for the message's
 * msgType, then the handlers stored under the catch-all key. A null or empty type on add or remove
 * is filed under that catch-all key. Both collections are guarded by locking on the collection
 * itself, and callbacks run while that lock is held, so another thread adding or removing a
 * handler waits until dispatch ends.
 */
package com.sankuai.ng.business.channel;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 默认的消息处理管理器，代理所有收到的消息。
 * 可以绑定/解除某个类型的消息处理器，参见{@link MessageHandler}。
 * 使用如下方式绑定消息处理器：
 * <pre>
 * ChannelMsgManager.getInstance().addHandler(SOME_TYPE, someHandler);
 * </pre>
 * 解除某个消息处理器的代码为：
 * <pre>
 * ChannelMsgManager.getInstance().removeHandler(SOME_TYPE, someHandler);
 * </pre>
 * 也定义了通用处理器。
 * 绑定通用消息处理器，这需要处理<b>所有类型消息</b>：
 * <pre>
 * ChannelMsgManager.getInstance().addHandler(null, someHandler);
 * </pre>
 * 解除某个通用消息处理器的代码为：
 * <pre>
 * ChannelMsgManager.getInstance().removeHandler(null, someHandler);
 * </pre>
 */

public class ChannelMsgManager {

    /**
     * 消息监听器，比消息处理器简单，接收所有消息
     */
    public interface MessageListener {

        void onMessage(Message msg);

    }

    private static final String TAG = "ChannelMsgManager";
    /**
     * Key for catch-all handlers; a handler registered with the literal type "ALL" lands in the
     * same list.
     */
    private static final String ALL_MSG_TYPE = "ALL";

    /**
     * A plain ArrayList, so every access goes through synchronized(listeners).
     */
    private final List<MessageListener> listeners = new ArrayList<>();
    // 根据消息类型分，一个类型多个回调
    protected final Map<String, List<MessageHandler>> handlersByType = new ConcurrentHashMap<>();

    // static class inner class
    public static ChannelMsgManager getInstance() {
        return ChannelMsgManagerHolder.INSTANCE;
    }

    /**
     * Returns false only for a null handler; adding an already-registered handler changes nothing
     * and still returns true.
     */
    public boolean addHandler(String type, MessageHandler handler) {
        if (handler == null) {
            return false;
        }
        if (type == null || type.length() == 0) {
            type = ALL_MSG_TYPE;
        }
        synchronized (handlersByType) {
            List<MessageHandler> handlers = handlersByType.get(type);
            if (handlers == null) {
                handlers = new ArrayList<>();
                handlersByType.put(type, handlers);
            }
            if (!handlers.contains(handler)) {
                handlers.add(handler);

            }
        }

        return true;
    }

    /**
     * Returns true even when the handler or type was never registered; an emptied list stays in
     * the map.
     */
    public boolean removeHandler(String type, MessageHandler handler) {
        if (handler == null) {
            return false;
        }
        if (type == null || type.length() == 0) {
            type = ALL_MSG_TYPE;
        }

        synchronized (handlersByType) {
            List<MessageHandler> handlers = handlersByType.get(type);
            if (handlers != null) {
                handlers.remove(handler);
            }
        }

        return true;
    }

    public void dispatch(Message message) {
        dispatchToListener(message);

        synchronized (handlersByType) {
            // Returns early when the map holds no type at all; listeners were already served
            // above.
            if (CollectionUtils2.isEmpty(handlersByType)) {
                return;
            }

            // msgType must not be null, since ConcurrentHashMap.get throws on a null key; a
            // message typed "ALL" reaches the catch-all handlers twice, once per lookup.
            List<MessageHandler> handlers = handlersByType.get(message.msgType);
            if (handlers != null) {
                for (MessageHandler handler : handlers) {
                    handler.handleMessage(message);
                }
            }

            handlers = handlersByType.get(ALL_MSG_TYPE);
            if (handlers != null) {
                for (MessageHandler handler : handlers) {
                    handler.handleMessage(message);
                }
            }
        }
    }

    private void dispatchToListener(Message message) {
        synchronized (listeners) {
            if(CollectionUtils2.isEmpty(listeners)) {
                return;
            }
            Logger2.debug(TAG, "dispatchListenerSize " + listeners.size());
            for (MessageListener listener : listeners) {
                Logger2.debug(TAG, "dispatchToListener  " + listener.getClass());
                listener.onMessage(message);
            }
        }
    }

    public void addListener(MessageListener listener) {
        if(listener == null) {
            return;
        }
        synchronized (listeners) {
            if(listeners.contains(listener)) {
                return;
            }
           listeners.add(listener);
        }
    }

    /**
     * Drops every listener and handler, catch-all ones included; the singleton stays usable and
     * can be filled again.
     */
    public void clear() {
        synchronized (listeners){
            if (listeners != null) {
                listeners.clear();
            }
        }

        synchronized (handlersByType){
            if (handlersByType != null) {
                handlersByType.clear();
            }
        }

    }

    /**
     * Holder idiom: class initialisation creates the single instance on the first getInstance
     * call.
     */
    private static class ChannelMsgManagerHolder {
        private static final ChannelMsgManager INSTANCE = new ChannelMsgManager();
    }

}
