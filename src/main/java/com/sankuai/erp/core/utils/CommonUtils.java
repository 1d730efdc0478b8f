/*
 * Static helpers used across the printing core: null-tolerant equality and emptiness checks, a
 * sleep that swallows exceptions, liveness checks for executors and sockets, a driver-to-job
 * status mapping and an OS check. Apart from the logger they keep no state, so the calls need no
 * particular order.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.net.Socket;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Description: 工具类
 */
public class CommonUtils {

    private static final Logger2 log = LoggerFactory2.getLogger("CommonUtils");

    /**
     * Description: 判断两个对象是否相等。其中两个对象都为空的情况也算相等
     *
     * @param a 对象1
     * @param b 对象2
     * @return 如果两个对象相等，返回值为true，反之为false
     */
    public static boolean isEqual(Object a, Object b) {
        // Two nulls are equal. With a non-null a, the answer comes from a.equals(b), so
        // isEqual("x", null) is false.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Description: 判断两个对象是否不等。其中两个对象都为空的情况也算相等
     *
     * @param a 对象1
     * @param b 对象2
     * @return 如果两个对象不等，返回值为true，反之为false
     */
    public static boolean isNotEqual(Object a, Object b) {
        return !isEqual(a, b);
    }

    /**
     * Description: 判断集合a，b是否为空
     *
     * @param a  集合a
     * @param bs 可变参数列表
     * @return 所有集合都不为空时返回false ； 任一集合为空则返回true
     */
    @Deprecated
    public static boolean isAnyEmpty(Collection a, Collection... bs) {
        // Stops at the first null or empty collection, checking a before the varargs. With no
        // varargs, only a is checked.
        boolean isEmpty = false;
        // 集合a为空
        if (a == null || a.isEmpty()) {
            isEmpty = true;
            return isEmpty;
        }
        // 集合b，或多个b为空
        for (Collection b : bs) {
            if (b == null || b.isEmpty()) {
                isEmpty = true;
                return isEmpty;
            }
        }
        return isEmpty;
    }

    /**
     * Description: 判断 Map 是否为空
     *
     * @param retMap map数据源
     * @return 为空则返回ture，非空则返回false
     */
    public static boolean isMapEmpty(Map retMap) {
        return retMap == null || retMap.isEmpty();
    }

    public static void quietSleep(long timeInMillis) {
        // Zero or negative durations return at once, because Thread.sleep rejects negative values.
        if (timeInMillis <= 0) {
            return;
        }
        try {
            Thread.sleep(timeInMillis);
        } catch (Exception e) {
            // An interrupt ends the sleep early and is only logged, so callers cannot tell a full
            // sleep from a cut-short one.
            log.error("quietSleep() -> exception");
        }
    }

    /**
     * Description: 判断线程池是否可用
     */
    public static boolean isPoolActive(ThreadPoolExecutor pool) {
        return (pool != null && !pool.isShutdown() && !pool.isTerminating() && !pool.isTerminated());
    }

    public static boolean isServiceActive(ExecutorService executorService) {
        return (executorService != null && !executorService.isShutdown() && !executorService.isTerminated());
    }

    /**
     * Description: 将 DRIVER 类型的状态转换为 BIZ 类型的状态
     *
     * @param ds DRIVER类型的状态
     * @return BIZ类型的状态
     */
    public static JobStatus toJobStatus(DriverStatus ds) {
        JobStatus js;
        // Only three statuses have a JobStatus of the same name. Every other value, OK included,
        // becomes FAULT, and a null ds throws NullPointerException.
        switch (ds) {
            case OPEN_BOX:
                js = JobStatus.OPEN_BOX;
                break;
            case CUT_ERROR:
                js = JobStatus.CUT_ERROR;
                break;
            case MISS_PAPER:
                js = JobStatus.MISS_PAPER;
                break;
            default:
                js = JobStatus.FAULT;
                break;
        }
        return js;
    }

    public static boolean isSocketOpen(Socket socket) {
        // These flags reflect only local close and shutdown calls, so a socket whose peer has gone
        // away can still count as open.
        return (socket != null && !socket.isClosed() && !socket.isInputShutdown() && !socket.isOutputShutdown());
    }

    public static boolean isMacOs() {
        return System.getProperty("os.name", "").toLowerCase().contains("mac");
    }
}
