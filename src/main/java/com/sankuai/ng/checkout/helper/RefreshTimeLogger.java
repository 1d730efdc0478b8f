/*
 * Logs, for each event name, the milliseconds since that same name was last logged. The last time
 * per name is kept in a shared concurrent map, so calls from any thread are measured against each
 * other.
 */
package com.sankuai.ng.checkout.helper;

import com.sankuai.ng.common.log.Logger2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RefreshTimeLogger {
    private static final String TAG = "TimeLog";

    // 记录上一次某个事件的执行时间，以便计算事件之间的耗时
    public static final Map<String, Long> lastTimes = new ConcurrentHashMap<>();

    public static final String REFRESH_PREFIX = "结账页面刷新：";

    public static void logElapsedTime(String eventName, String extraMsg) {
        // 获取当前系统时间
        long now = System.currentTimeMillis();

        // 如果没有记录过事件开始时间，则以当前时间作为起始点，并记录；
        long start = lastTimes.containsKey(eventName) ? lastTimes.get(eventName) : now;

        // 计算同一事件多次触发之间的时间间隔
        long takeTime = now - start;

        Logger2.info(TAG, "[curTime:" + now + ",takeTime:" + takeTime + "]" + eventName + extraMsg);

        // 更新并存储事件的最新触发时间
        lastTimes.put(eventName, now);
    }
}
