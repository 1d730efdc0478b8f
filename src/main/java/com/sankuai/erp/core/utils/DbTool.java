/*
 * 打印作业的存储入口：宿主环境提供 DbToolProvider（作业与状态的持久化），核心以静态方法调用它。
 * 未提供时这些调用什么也不做，查询返回空列表。
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.JobStatus;
import com.sankuai.erp.core.bean.PrintJob;

import java.util.ArrayList;
import java.util.List;

public final class DbTool {

    public interface DbToolProvider {
        void saveJob(PrintJob job);

        void updateJobStatus(String jobId, JobStatus status);

        List<PrintJob> queryJobs(String puid, int pageNo, int pageSize);

        List<String> queryJobIds(String puid);

        void deleteJobsBefore(long time);
    }

    /**
     * Volatile, so a provider set on one thread is seen by every other thread; each method reads
     * it once into a local, so a concurrent setDbTool cannot null it between the check and the
     * call.
     */
    private static volatile DbToolProvider provider;

    private DbTool() {
    }

    public static void setDbTool(DbToolProvider dbTool) {
        // Passing null removes the provider, and every call after that does nothing.
        provider = dbTool;
    }

    public static void saveJob(PrintJob job) {
        DbToolProvider current = provider;
        // A null job is dropped here, while saveJobStatus passes jobId and status through
        // unchecked.
        if (current != null && job != null) {
            current.saveJob(job);
        }
    }

    public static void saveJobStatus(String jobId, JobStatus status) {
        DbToolProvider current = provider;
        if (current != null) {
            current.updateJobStatus(jobId, status);
        }
    }

    public static List<String> listJobIds(String puid) {
        DbToolProvider current = provider;
        // A missing provider and a null answer both become a new empty mutable list, so callers
        // never receive null.
        List<String> ids = current == null ? null : current.queryJobIds(puid);
        return ids == null ? new ArrayList<String>() : ids;
    }

    public static void deleteJobsBefore(long time) {
        DbToolProvider current = provider;
        if (current != null) {
            current.deleteJobsBefore(time);
        }
    }
}
