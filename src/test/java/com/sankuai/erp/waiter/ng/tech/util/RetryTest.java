/*
 * 旧版加载页的重试策略（Retry.createRetryFunc，NgLoadingPresenter 用它重连）：失败后 3 秒重试，超过次数报
 * MaxRetryCountException；已被全局处理的接口异常不再重试。
 */
package com.sankuai.erp.waiter.ng.tech.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sankuai.ng.common.network.exception.ApiException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RetryTest {

    /**
     * Undoes the computation-scheduler hook so later tests get the normal scheduler back.
     */
    @After
    public void reset() {
        RxJavaHooks.reset();
    }

    @Test
    public void retriesEveryThreeSecondsUpToTheLimitAndNotAfterAHandledError() {
        final TestScheduler clock = new TestScheduler();
        // Replaces the computation scheduler with a virtual clock, so the 3-second retry delay can
        // be stepped through without real waiting.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        final AtomicInteger attempts = new AtomicInteger();
        TestSubscriber<Object> connect = new TestSubscriber<>();
        Observable.defer(() -> {
            attempts.incrementAndGet();
            return Observable.error(new IllegalStateException("连接失败"));
        }).retryWhen(new Retry("connect", 2).createRetryFunc()).subscribe(connect);

        // The first subscription fails at once, and the retry is then pending on the clock.
        assertEquals(1, attempts.get());
        // At 2999 ms nothing has retried. One more millisecond reaches 3000 ms and starts attempt
        // 2.
        clock.advanceTimeBy(2999, TimeUnit.MILLISECONDS);
        assertEquals(1, attempts.get());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, attempts.get());
        // The limit is 2. The second retry at 6 s is attempt 3; its failure exceeds the limit and
        // ends with MaxRetryCountException instead of another wait.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(3, attempts.get());
        connect.assertError(Retry.MaxRetryCountException.class);

        ApiException handled = new ApiException();
        handled.setHandle(true);
        TestSubscriber<Object> login = new TestSubscriber<>();
        // A handled ApiException comes through as the same instance, with no retry and no delay,
        // so the clock never has to advance here.
        Observable.error(handled).retryWhen(new Retry("login").createRetryFunc()).subscribe(login);
        assertSame(handled, login.getOnErrorEvents().get(0));
    }
}
