/*
 * Static helpers for the device code: null-tolerant equality, a sleep that absorbs interruption, a
 * monotonic millisecond clock, byte-prefix comparison and a null-or-empty string test.
 */
package com.sankuai.erp.device;

/**
 * 设备操作辅助类
 *
 */
public class DeviceUtils {

    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb.Utils");

    public static boolean equal(Object thiz, Object other) {
        // Two nulls are equal; a null first argument never calls equals.
        return thiz == null ? other == null : thiz.equals(other);
    }

    /**
     * sleep，并抓获异常，打印
     *
     * @param timerMs 休眠毫秒数, 不大于 0 时不休眠
     */
    public static void safeSleep(long timerMs) {

        if (timerMs > 0) {

            try {
                Thread.sleep(timerMs);
            } catch (InterruptedException e) {
                logger.warn("safeSleep error", e);
            }
        }
    }

    public static long monotonicMillis() {
        // Only differences between readings mean anything; 2,500,000,000 ns becomes 2500 ms.
        return System.nanoTime() / 1000000;
    }

    /**
     * 判断两个输入byte[]，在前n个元素中是否全等
     *
     * @param n     判断n字节
     * @return 前n字节全等，返回true；否则返回false
     */
    public static boolean prefixEquals(byte[] prev, byte[] begin, int n) {

        if (prev == null || begin == null) {
            return false;
        }

        // Callers must keep n within both lengths; n of 0 or less returns true.
        for (int i = 0; i < n; ++i) {
            if (prev[i] != begin[i]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
