/*
 * Contract for print jobs: devices report results through callback, and callers can list jobs,
 * count failures, reprint, ignore, interrupt all running jobs or break a single one.
 */
package com.sankuai.sjst.rms.ls.print.service;

import com.sankuai.sjst.rms.ls.print.api.to.JobTO;

import java.util.List;

/**
 * 打印任务：设备回报结果、失败改派备用打印机、重打、忽略、中断与查询
 */
public interface JobService {

    void callback(String jobId, int status);

    List<JobTO> queryList();

    int queryFailedJobAmount();

    void reprint(String jobId, int reprintType);

    void ignore(String jobId);

    void interrupt(int interruptType);

    void breakJob(String jobId);
}
