/*
 * Millisecond time from System.nanoTime; only differences between two readings mean anything.
 */
package com.sankuai.peripheral.util;

/**
 * [时钟,用于获取单调时间]
 *
 */
public class Clock {

    private Clock() {
    }

    /** 返回单调时钟的当前值(毫秒),只适合计算时间差 */
    public static long currentMillis() {
        return System.nanoTime() / 1000000;
    }

}
