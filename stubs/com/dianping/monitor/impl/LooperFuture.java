package com.dianping.monitor.impl;

import java.util.concurrent.CountDownLatch;

/**
 * Stand-in for the monitor SDK's one-shot future (not in the tree): set() hands one value over,
 * get() waits until it is there.
 */
public class LooperFuture<T> {

    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile T value;

    public void set(T value) {
        this.value = value;
        latch.countDown();
    }

    public T get() throws InterruptedException {
        latch.await();
        return value;
    }
}
