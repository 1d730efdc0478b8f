/*
 * 按任务 id 记录任务的调度时间和解析时间，供打印监控上报耗时使用。
 */
package com.sankuai.erp.core.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JobTimeTracker {

    /**
     * A static map shared by all threads; an entry stays until removeRecord is called for its id.
     */
    private static final Map<String, JobTimeRecord> records = new ConcurrentHashMap<>();

    public static JobTimeRecord getRecord(String jobId) {
        // ConcurrentHashMap rejects null keys, so a null id is answered with null instead of
        // throwing.
        return jobId == null ? null : records.get(jobId);
    }

    public static void removeRecord(String jobId) {
        // Same null guard, so removing with a null id does nothing.
        if (jobId != null) {
            records.remove(jobId);
        }
    }

    public static class JobTimeRecord {
        private long scheduleTime;
        private long parseTime;

        public long getScheduleTime() {
            return scheduleTime;
        }

        public long getParseTime() {
            return parseTime;
        }
    }
}
