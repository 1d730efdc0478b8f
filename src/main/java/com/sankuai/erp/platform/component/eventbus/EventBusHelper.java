/*
 * Lazily builds one shared EventBus, using double-checked locking on a volatile field, and wraps
 * register, unregister and post with guards. With eventInheritance off, an event reaches only
 * subscribers of its exact class. ignoreGeneratedIndex makes the bus find subscriber methods by
 * reflection.
 */
package com.sankuai.erp.platform.component.eventbus;

import com.sankuai.erp.platform.component.log.Logger;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    private static volatile EventBus bus;

    public static EventBus getBus() {
        if (bus == null) {
            synchronized (EventBusHelper.class) {
                if (bus == null) {
                    bus = EventBus.builder()
                            .eventInheritance(false)
                            .ignoreGeneratedIndex(true)
                            .build();
                }
            }
        }
        return bus;
    }

    public static void register2(Object object) {
        if (!getBus().isRegistered(object))
            getBus().register(object);
    }

    public static void unregister2(Object object) {
        if (getBus().isRegistered(object))
            getBus().unregister(object);
    }

    /**
     * An event with no subscriber is dropped silently. A delivered event is logged through
     * Logger.debug, which throws IllegalStateException if no printer has been added.
     */
    public static void post2(Object event){
        if (getBus().hasSubscriberForEvent(event.getClass())){
            getBus().post(event);
            Logger.debug("EventBus:post-" + event.getClass().getSimpleName());
        }
    }
}
