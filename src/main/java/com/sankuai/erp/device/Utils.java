/*
 * Small shared helpers for null-safe checks, quiet closing, sleeping and monotonic timing.
 */
package com.sankuai.erp.device;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;

/**
 * 工具类
 */
class Utils {

    private static final Logger logger = LoggerFactory.getLogger("dcb.Utils");

    public static boolean equalsNullSafe(Object a, Object b) {
        // Two nulls count as equal; otherwise the first argument's equals decides.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 关闭资源,异常不向上传递.所以关闭资源的异常可以忽略
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // Only IOException is caught; runtime exceptions from close still propagate.
            ioe.printStackTrace();
        }
    }

    public static void safeSleep(long timeMS) {
        if (timeMS > 0) {
            try {
                // An interrupt is logged and swallowed, and Thread.sleep clears the interrupted
                // flag when it throws, so callers cannot see it. Zero or negative times return at
                // once.
                Thread.sleep(timeMS);
            } catch (InterruptedException e) {
                logger.warn("safeSleep error", e);
            }
        }
    }

    /**
     * 获取单调增加的时间值 毫秒
     *
     * @return 单调毫秒值
     */
    public static long monotonicMillis() {
        // Built on System.nanoTime, so only differences between two calls mean anything, and
        // wall-clock changes do not affect them.
        return System.nanoTime() / (1000 * 1000L);
    }

    /**
     * 当前的返回的数据是否以前面的数组开头
     */
    public static boolean startsWithPrefix(byte[] data, byte[] prefix, int length) {
        if (data == null || prefix == null) {
            return false;
        }
        int index = 0;
        // Data shorter than min(prefix.length, length) gives false; otherwise that many bytes are
        // compared, so an empty prefix or a length of 0 yields true. For example, data {1,2,3},
        // prefix {1,2,9} and length 2 give true.
        int needed = Math.min(prefix.length, length);
        if (data.length < needed) {
            return false;
        }
        int minLength = Math.min(data.length, needed);
        while (index < minLength) {
            if (data[index] != prefix[index]) {
                return false;
            }
            index++;
        }
        return true;
    }

    /**
     * 判断集合是否为空
     */
    public static boolean isEmptyCollection(Collection<?> c) {
        return c == null || c.size() == 0;
    }

    /**
     * 判断字符串是否为空
     */
    public static boolean isEmptyString(String s) {
        return s == null || s.isEmpty();
    }
}
