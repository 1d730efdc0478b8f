/*
 * Exposes print job operations as one-line delegations to JobService, covering the device
 * callback, listing, failed-count, reprint, ignore, interrupt and break operations. Commands
 * return a new EmptyTO once the service call returns. Only the failed-job count is repackaged,
 * being set into a JobQueryAmountResp. Jobs are addressed by a String jobId, except interrupt,
 * which takes only a type.
 */
package com.sankuai.sjst.rms.ls.print.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.print.api.to.EmptyTO;
import com.sankuai.sjst.rms.ls.print.api.to.JobQueryAmountResp;
import com.sankuai.sjst.rms.ls.print.api.to.JobTO;
import com.sankuai.sjst.rms.ls.print.service.JobService;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印任务接口：设备回报出票结果、任务查询、失败数、重打、忽略、中断
 */
@RestController
@Singleton
public class JobController {

    @Inject
    JobService jobService;

    @Inject
    public JobController() {
    }

    public EmptyTO callback(String jobId, Integer status) {
        jobService.callback(jobId, status);
        return new EmptyTO();
    }

    public List<JobTO> queryList() {
        return jobService.queryList();
    }

    public JobQueryAmountResp queryFailedJobAmount() {
        // The count is wrapped in a response object, so the reply is a structure rather than a
        // bare number.
        JobQueryAmountResp resp = new JobQueryAmountResp();
        resp.setJobAmount(jobService.queryFailedJobAmount());
        return resp;
    }

    public EmptyTO reprint(String jobId, Integer type) {
        jobService.reprint(jobId, type);
        return new EmptyTO();
    }

    public EmptyTO ignore(String jobId) {
        jobService.ignore(jobId);
        return new EmptyTO();
    }

    public EmptyTO interrupt(Integer type) {
        jobService.interrupt(type);
        return new EmptyTO();
    }

    public EmptyTO breakJob(String jobId) {
        jobService.breakJob(jobId);
        return new EmptyTO();
    }
}
