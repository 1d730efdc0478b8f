/*
 * 启动耗时打点：mark 记下每个节点距第一个节点的毫秒数；finish 为 true 的节点结束本轮，
 * 把各节点耗时汇成一行写日志，之后的 mark 开始新的一轮
 */
package com.sankuai.erp.waiter.utils;

import android.os.SystemClock;

import com.sankuai.ng.common.log.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StartupTracer {

    private static final String TAG = "StartupTracer";
    /**
     * LinkedHashMap keeps marks in call order for the log line; marking the same name twice in one
     * round updates its time but keeps its first position.
     */
    private static final Map<String, Long> sMarks = new LinkedHashMap<>();
    private static long sStartTime = -1;

    private StartupTracer() {
    }

    public static synchronized void mark(String name, boolean finish) {
        long now = SystemClock.elapsedRealtime();
        // The first mark of a round sets time zero: marks at 1000 ms and 1250 ms elapsed log as
        // {first=0, second=250}.
        if (sStartTime < 0) {
            sStartTime = now;
        }
        sMarks.put(name, now - sStartTime);
        if (finish) {
            Logger2.info(TAG, "startup cost: " + sMarks);
            sMarks.clear();
            sStartTime = -1;
        }
    }
}
