package com.sankuai.erp.core;

import com.sankuai.erp.core.bean.JobStatus;

/**
 * 任务回调
 */
public interface JobStatusListener {
    /**
     * 打印任务状态回调
     *
     * @param jobId  打印任务id
     * @param status 打印任务状态
     */
    void onJobStatusChanged(String jobId, JobStatus status);
}
