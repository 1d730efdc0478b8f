/*
 * RxInit 安装的 Rx 全局异常处理：release 只记日志不抛出；debug 下非 UndeliverableException 交给线程的未捕获异常处理
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sankuai.ng.common.info.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

public class RxInitTest {

    /**
     * compareAndSet keeps only the first uncaught throwable, so a later one cannot overwrite what
     * a test asserts on.
     */
    private final AtomicReference<Throwable> uncaught = new AtomicReference<>();
    private Thread.UncaughtExceptionHandler oldHandler;

    @Before
    public void setUp() {
        // The thread's own handler is saved so tearDown can put it back.
        oldHandler = Thread.currentThread().getUncaughtExceptionHandler();
        // Errors the Rx handler raises on this thread land in the reference instead of ending the
        // test thread.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> uncaught.compareAndSet(null, e));
        new RxInit().init();
    }

    @After
    public void tearDown() {
        // Removes the handler RxInit installed, so later tests start without it.
        RxJavaPlugins.reset();
        // isDebug is static and shared, so it is reset for the next test.
        AppInfo.isDebug = false;
        Thread.currentThread().setUncaughtExceptionHandler(oldHandler);
    }

    @Test
    public void releaseOnlyLogsStrayErrors() {
        AppInfo.isDebug = false;
        RxJavaPlugins.onError(new IllegalStateException("stray"));
        assertNull(uncaught.get());
    }

    @Test
    public void debugRaisesStrayErrorsButNotUndeliverable() {
        AppInfo.isDebug = true;
        // Even in debug, an UndeliverableException is only logged and never reaches the thread
        // handler.
        RxJavaPlugins.onError(new UndeliverableException(new IllegalStateException("late")));
        assertNull(uncaught.get());

        IllegalStateException stray = new IllegalStateException("stray");
        RxJavaPlugins.onError(stray);
        // A non-undeliverable error is wrapped in a new throwable with this message, and the
        // original error is kept as its cause.
        assertEquals("捕获到Rx全局异常", uncaught.get().getMessage());
        assertSame(stray, uncaught.get().getCause());
    }
}
