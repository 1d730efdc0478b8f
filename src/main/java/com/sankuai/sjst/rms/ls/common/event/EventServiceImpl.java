/*
 * Dispatches events to the listeners registered for each event class, either asynchronously or on
 * the posting thread. post hands the message to a Guava AsyncEventBus with two dispatcher threads.
 * This object's subscriber methods then submit one task per listener to a two-thread pool: the
 * core pool for CoreLoginEvent and its subclasses, the base pool for everything else. syncPost
 * wraps the message in SyncEventWrapper and posts it to a plain EventBus, which calls the
 * listeners one after another before syncPost returns. Listeners live in a static map shared by
 * all instances, and lookup falls back to superclasses.
 */
package com.sankuai.sjst.rms.ls.common.event;

import com.google.common.eventbus.AllowConcurrentEvents;
import com.google.common.eventbus.AsyncEventBus;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;
import com.sankuai.sjst.local.server.annotation.Service;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.ThreadUtil.DefaultThreadFactory;
import com.sankuai.sjst.local.server.utils.context.thread.pool.ExecutorServiceReqCtxWrapper;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.slf4j.MDC;

@Singleton
@Service
@Slf4j
public class EventServiceImpl implements IEventService {

    final AsyncEventBus eventBus;
    final EventBus syncEventBus;
    ExecutorService coreThreadPool;
    ExecutorService baseThreadPool;


    /**
     * Keyed by the exact class passed to addEventListener. The values are copy-on-write lists, so
     * dispatch can iterate while listeners are being added.
     */
    private static Map<Class, List<EventListener>> listenerMap = new ConcurrentHashMap<>();

    @Inject
    public EventServiceImpl() {
        eventBus = new AsyncEventBus(new ExecutorServiceReqCtxWrapper(Executors.newFixedThreadPool(2, new DefaultThreadFactory("event-dispatcher"))));
        eventBus.register(this);
        syncEventBus = new EventBus();
        syncEventBus.register(this);
        coreThreadPool = new ExecutorServiceReqCtxWrapper(Executors.newFixedThreadPool(2, new DefaultThreadFactory("event-handle-core")));
        baseThreadPool = new ExecutorServiceReqCtxWrapper(Executors.newFixedThreadPool(2, new DefaultThreadFactory("event-handle-base")));
    }

    @Override
    public <T> void addEventListener(Class<? super T> clazz, EventListener<T> eventListener) {
        // Locking on the Class object serializes adds for one event class, so only one list is
        // created and stored per class.
        synchronized (clazz) {
            getListeners(clazz).add(eventListener);
            log.info("@event - EventServiceImpl addEventListener success event {} listener:{}", clazz, eventListener);
        }
    }

    /**
     * Returns the list for clazz, creating an empty one when none exists; the put runs every time
     * and stores an existing list again unchanged.
     */
    private List<EventListener> getListeners(Class clazz) {
        List<EventListener> eventListeners = listenerMap.get(clazz);
        if (eventListeners == null) {
            eventListeners = listenerMap.get(clazz);
        }
        if (eventListeners == null) {
            eventListeners = new CopyOnWriteArrayList<>();
        }
        listenerMap.put(clazz, eventListeners);
        return eventListeners;
    }

    @AllowConcurrentEvents
    @Subscribe
    public void event(Object event) {
        if (event instanceof CoreLoginEvent) {
            // 由 event(CoreLoginEvent) 处理
        } else {
            handler(event, baseThreadPool);
        }
    }

    /**
     * 同步消息发布者的线程
     */
    @Subscribe
    public void event(SyncEventWrapper syncEventWrapper) {
        // Without @AllowConcurrentEvents, Guava serializes calls to this method, so concurrent
        // syncPost calls wait on each other here.
        log.info(Thread.currentThread().getName());
        // Unwraps the original message so listeners are found by its class rather than by
        // SyncEventWrapper.
        handler(syncEventWrapper.getSyncEvent());
    }

    @AllowConcurrentEvents
    @Subscribe
    public void event(CoreLoginEvent event) {
        handler(event, coreThreadPool);
    }

    private void handler(Object event, ExecutorService threadPool) {
        // Tags this dispatcher thread's log lines with the current trace id.
        MDC.put("traceId", RequestContext.getTraceId());
        List<EventListener> eventListeners = getEventListeners(event.getClass());
        if (eventListeners != null && !eventListeners.isEmpty()) {
            // Each listener runs as its own task, so the listeners of one event may run
            // concurrently and in any order on the two pool threads.
            for (EventListener eventListener : eventListeners) {
                try {
                    if (eventListener == null) {
                        log.warn("@event - EventServiceImpl onEvent listener is empty envent:{}", event);
                        continue;
                    }
                    // The outer catch covers submit failures. An exception thrown by onEvent is
                    // logged inside the task.
                    threadPool.submit(new Runnable() {
                        @Override
                        public void run() {
                            // MDC is per thread, so the pool thread sets the trace id again for
                            // its own log lines.
                            MDC.put("traceId", RequestContext.getTraceId());
                            try {
                                long start = System.currentTimeMillis();
                                log.info("{} begin onEvent {}", eventListener, event);
                                eventListener.onEvent(event);
                                log.info("{} end onEvent {} cost: {}", eventListener, event,
                                        (System.currentTimeMillis() - start));
                            } catch (Exception e) {
                                log.error("@event - EventServiceImpl onEvent error {}:{}", event, eventListener, e);
                            }
                        }
                    });
                } catch (Exception e) {
                    log.error("@event - EventServiceImpl onEvent error {}:{}", event, eventListener, e);
                }
            }
        }
    }

    /**
     * 在当前线程中同步通知监听者
     */
    private void handler(Object event) {
        List<EventListener> eventListeners = getEventListeners(event.getClass());
        if (eventListeners != null && !eventListeners.isEmpty()) {
            // Listeners run in list order on the calling thread; a failure is logged and the loop
            // goes on with the next listener.
            for (EventListener eventListener : eventListeners) {
                try {
                    if (eventListener == null) {
                        log.warn("@event - EventServiceImpl onSyncEvent listener is empty envent:{}", event);
                        continue;
                    }
                    long start = System.currentTimeMillis();
                    log.info("{} begin onSyncEvent {}", eventListener, event);
                    eventListener.onEvent(event);
                    log.info("{} end onSyncEvent {} cost: {}", eventListener, event,
                            (System.currentTimeMillis() - start));
                } catch (Exception e) {
                    log.error("@event - EventServiceImpl onSyncEvent error {}:{}", event, eventListener, e);
                }
            }
        }
    }

    @Override
    public void post(Object message) {
        log.info("@EventServiceImpl send event {}", message);
        // Returns once the async bus has handed the message to its dispatcher executor; listeners
        // run later on the pool threads.
        eventBus.post(message);
    }

    @Override
    public void syncPost(Object message) {
        log.info("@EventServiceImpl send syncEvent {}", message);
        SyncEventWrapper syncEventWrapper = new SyncEventWrapper(message);
        syncEventBus.post(syncEventWrapper);
    }

    /**
     * Walks up the superclass chain and returns the first non-empty list rather than a merge. For
     * example, listeners on CoreLoginEvent serve a LoginEvent only while LoginEvent itself has
     * none. At Object the walk stops and may return null, and interfaces are never consulted.
     */
    private List<EventListener> getEventListeners(Class clazz) {
        List<EventListener> eventListeners = listenerMap.get(clazz);
        if (!CollectionUtils.isEmpty(eventListeners) || null == clazz.getSuperclass()) {
            return eventListeners;
        }
        return getEventListeners(clazz.getSuperclass());
    }
}
