/*
 * Write timeout for one chunk of printer data on a serial port: a one-second base plus 2 ms per
 * byte (the per-byte rate of AbstractTransmitter.calcTimeout); negative lengths count as 0.
 */
package com.sankuai.erp.core.utils;

public final class TimeoutUtils {

    private static final int BASE_TIMEOUT_MS = 1000;

    private TimeoutUtils() {
    }

    public static int calcTimeout(int length) {
        return BASE_TIMEOUT_MS + Math.max(length, 0) * 2;
    }
}
