/*
 * Tests three delivery rules of EventServiceImpl. syncPost delivers on the posting thread and
 * reaches a listener registered for the event's superclass. post delivers on a pool thread whose
 * name starts with "event-handle-base". An exception from one listener does not stop the listeners
 * after it. Each test builds its own EventServiceImpl and registers anonymous listeners that
 * record what they saw into local lists or atomics.
 */
package com.sankuai.sjst.rms.ls.common.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/**
 * 本地服务事件总线：syncPost 在发布线程通知、post 在线程池通知；没有本类监听者时交给父类的监听者；
 * 一个监听者出错不影响其余监听者
 */
public class EventServiceImplTest {

    /** 每个用例用自己的事件类：监听者表是全局的 */
    static class SyncCoreEvent extends CoreLoginEvent {
    }

    /**
     * Has no superclass with listeners, so only the listener added in postNotifiesOnPoolThread can
     * receive it.
     */
    static class AsyncEvent {
    }

    static class FailingEvent {
    }

    @Test
    public void syncPostReachesListenerOfSuperclassOnCallerThread() {
        IEventService eventService = new EventServiceImpl();
        final List<Object> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        eventService.addEventListener(CoreLoginEvent.class, new EventListener<CoreLoginEvent>() {
            @Override
            public void onEvent(CoreLoginEvent event) {
                received.add(event);
                threads.add(Thread.currentThread());
            }
        });

        // SyncCoreEvent has no listener of its own, so receiving it proves the fallback to the
        // CoreLoginEvent listener.
        SyncCoreEvent event = new SyncCoreEvent();
        eventService.syncPost(event);

        assertEquals(1, received.size());
        assertSame(event, received.get(0));
        // The same thread object proves delivery happened inside syncPost rather than later.
        assertSame(Thread.currentThread(), threads.get(0));
    }

    @Test
    public void postNotifiesOnPoolThread() throws Exception {
        IEventService eventService = new EventServiceImpl();
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<Thread> thread = new AtomicReference<>();
        eventService.addEventListener(AsyncEvent.class, new EventListener<AsyncEvent>() {
            @Override
            public void onEvent(AsyncEvent event) {
                thread.set(Thread.currentThread());
                latch.countDown();
            }
        });

        // post can return before the listener runs; the latch is the only wait for delivery.
        eventService.post(new AsyncEvent());

        // await gives up after 5 seconds and returns false, which fails the test instead of
        // hanging it.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertNotEquals(Thread.currentThread(), thread.get());
        // The thread name is passed as the failure message so a wrong pool shows up in the report.
        assertTrue(thread.get().getName(), thread.get().getName().startsWith("event-handle-base"));
    }

    @Test
    public void failingListenerDoesNotStopTheOthers() {
        IEventService eventService = new EventServiceImpl();
        final List<String> calls = new ArrayList<>();
        eventService.addEventListener(FailingEvent.class, new EventListener<FailingEvent>() {
            @Override
            public void onEvent(FailingEvent event) {
                // Records the call before throwing, so the count shows the first listener did run.
                calls.add("first");
                throw new IllegalStateException("listener failure");
            }
        });
        eventService.addEventListener(FailingEvent.class, new EventListener<FailingEvent>() {
            @Override
            public void onEvent(FailingEvent event) {
                calls.add("second");
            }
        });

        // syncPost must not pass the listener's exception on, or the assertions below would never
        // run.
        eventService.syncPost(new FailingEvent());

        // Two entries with "second" last show that the second listener ran after the first one
        // threw, in registration order.
        assertEquals(2, calls.size());
        assertEquals("second", calls.get(1));
    }
}
