/*
 * Records the monotonic Clock reading at construction; elapsedMillis returns the milliseconds
 * passed since then.
 */
package com.sankuai.peripheral.util;

/**
 * [计时器]
 *
 */
public class Stopwatch {

    private final long startMillis = Clock.currentMillis();

    /**
     * 返回该计时开始后经过的时间,单位毫秒
     */
    public long elapsedMillis() {
        return Clock.currentMillis() - startMillis;
    }

}
