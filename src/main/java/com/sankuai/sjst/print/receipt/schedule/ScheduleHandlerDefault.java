/*
 * Provides a fallback handler that never sends or completes a job. It only logs a warning for each
 * job, and it supplies wall-clock milliseconds as the scheduler's time source.
 */
package com.sankuai.sjst.print.receipt.schedule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName ScheduleHandlerDefault
 * @Description 调度的默认实现
 */
public class ScheduleHandlerDefault implements ScheduleHandler {

  private static final Logger logger = LoggerFactory.getLogger(ScheduleHandlerDefault.class);

  @Override
  public void onSend(ScheduleJob job) {
    logger.warn("[print] [schedule] jobId={}, pipelineId={}, NOT send.",
        job.getJobId(), job.getPipelineId());
  }

  @Override
  public void onComplete(ScheduleJob job) {
    logger
        .warn("[print] [schedule] jobId={}, status={}, pipelineId={}. NOT complete",
            job.getJobId(), job.getStatus(),
            job.getPipelineId());
  }

  @Override
  public long getTime() {
    // The pipeline compares this time against a job's createTime for PERIOD expiry, so createTime
    // must use the same epoch milliseconds.
    return System.currentTimeMillis();
  }
}
