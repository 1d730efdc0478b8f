/*
 * The Class<? super T> bound lets a listener register under T itself or any of its supertypes.
 */
package com.sankuai.sjst.rms.ls.common.event;

/**
 * 本地服务内的事件总线：按事件类注册监听者，post 异步通知，syncPost 在发布线程中通知
 */
public interface IEventService {

    <T> void addEventListener(Class<? super T> clazz, EventListener<T> eventListener);

    void post(Object message);

    void syncPost(Object message);
}
