/*
 * Generic callback; T is the event type the listener handles.
 */
package com.sankuai.sjst.rms.ls.common.event;

/**
 * 事件监听者：收到注册的事件类（或其子类）的事件
 */
public interface EventListener<T> {

    void onEvent(T event);
}
