/*
 * Connects the pipelines to a ScheduleHandler. send calls onSend on the caller's own thread.
 * complete hands onComplete to a fixed thread pool sized by getCompleteThreads. getTime passes the
 * clock through from the handler. Exceptions thrown by the handler are logged and not rethrown.
 */
package com.sankuai.sjst.print.receipt.schedule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName ScheduleExecutor
 * @Description 调度执行器
 */
public class ScheduleExecutor {

  private static final Logger logger = LoggerFactory.getLogger(ScheduleExecutor.class);

  /**
   * 调度配置
   */
  private ScheduleConfig conifg;

  /**
   * 消费处理器
   */
  private ScheduleHandler handler;

  /**
   * 执行线程池
   */
  private ExecutorService executors;

  public ScheduleExecutor(ScheduleConfig config) {
    conifg = config;
    handler = config.getHandler();
    executors = Executors.newFixedThreadPool(config.getCompleteThreads());
  }

  /**
   * SDK层发送
   *
   * @param job 发送对象
   */
  public void send(ScheduleJob job) {
    try {
      // The status is cleared before each attempt, so a status left over from an earlier callback
      // cannot be taken as this attempt's result. The pipeline reads a null status as a timeout.
      job.setStatus(null);
      handler.onSend(job);
    } catch (Exception ex) {
      logger.error("[print] [schedule] jobId={}, status={}, pipelineId={}, send exception",
          job.getJobId(), job.getStatus(), job.getPipelineId(), ex);
    }
    // The count drops even when onSend throws. A TIMES job with retryValue 3 is sent three times,
    // after which the value reaches 0 and the pipeline's isValid drops it.
    if (job.getRetryType() == ScheduleJob.RetryType.TIMES) {
      job.setRetryValue(job.getRetryValue() - 1);
    }
  }

  /**
   * SDK层完成
   *
   * @param job 完成对象
   */
  public void complete(ScheduleJob job) {
    // onComplete runs on the pool, so the pipeline thread goes on to its next job without waiting
    // for the handler.
    executors.execute(new Runnable() {
      @Override
      public void run() {
        try {
          handler.onComplete(job);
        } catch (Exception ex) {
          logger.error("[print] [schedule] jobId={}, status={}, pipelineId={}, complete exception",
              job.getJobId(), job.getStatus(), job.getPipelineId(), ex);
        }

      }
    });
  }

  /**
   * 获取时间
   *
   * @return 当前系统时间
   */
  public long getTime() {
    return handler.getTime();
  }


  /**
   * 获取配置
   *
   * @return 配置
   */
  public ScheduleConfig getConifg() {
    return conifg;
  }

  /**
   * 关闭执行器
   */
  public void shutdown() {
    // Already submitted completion tasks still run, but complete calls made after this are
    // rejected by the pool.
    executors.shutdown();
  }

}
