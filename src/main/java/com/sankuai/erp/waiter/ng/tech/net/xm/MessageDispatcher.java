/*
 * Fans pushed messages out to every registered listener, with one shared instance reachable
 * through getInstance(). Listeners are kept in a copy-on-write list, so adding or removing them
 * from another thread never disturbs a dispatch in progress. The listener set holds no duplicates,
 * and null listeners are ignored.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageDispatcher {

    private static volatile MessageDispatcher sharedInstance;

    private List<MessageListener> listeners;

    public MessageDispatcher() {
        // A copy-on-write list lets dispatch iterate a snapshot while other threads add or remove
        // listeners, without locking.
        listeners = new CopyOnWriteArrayList<>();
    }

    public static MessageDispatcher getInstance() {
        if (sharedInstance == null) {
            synchronized (MessageDispatcher.class) {
                if (sharedInstance == null) {
                    sharedInstance = new MessageDispatcher();
                }
            }
        }
        return sharedInstance;
    }

    public void dispatch(Object message) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        // Listeners run in order on the caller's thread; one that throws stops delivery to the
        // listeners after it.
        for (MessageListener listener : listeners) {
            listener.onMessage(message);
        }
    }

    public void addListener(MessageListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            return;
        }
        listeners.remove(listener);
    }
}
