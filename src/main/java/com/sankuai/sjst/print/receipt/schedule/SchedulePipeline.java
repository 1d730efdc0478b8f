/*
 * Runs one worker thread per pipeline that handles its queue one job at a time. It waits for a
 * head job and first checks whether the job still has retry budget. If not, the job is removed and
 * completed. Otherwise it sends the job and waits up to the wait timeout for a matching callback.
 * A successful job is removed and completed, and any other job stays at the head to be sent again.
 * callback, called from another thread, sets the head job's status and signals under the same lock
 * send holds. start must run before addJob, removeJob, queryJob or callback, because start creates
 * the queue, lock and condition.
 */
package com.sankuai.sjst.print.receipt.schedule;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName SchedulePipeline
 * @Description 调度流水线
 */
public class SchedulePipeline extends Thread {

  /**
   * 日志
   */
  private static final Logger logger = LoggerFactory.getLogger(SchedulePipeline.class);


  // callback条件阻塞，监听回调发送完成状态

  /**
   * 回调条件
   */
  private Condition callback;

  /**
   * 可重入锁
   */
  private ReentrantLock lock;

  /**
   * 调度任务（对象）队列
   */
  private ScheduleQueue<ScheduleJob> queue;

  /**
   * 流水线ID
   */
  private String pipelineId;

  /**
   * 执行器
   */
  private ScheduleExecutor executor;

  /**
   * 调度配置
   */
  private ScheduleConfig config;

  /**
   * 有参构造器
   *
   * @param pipelineId pipeline标识
   * @param executor pipeline执行器
   * @param config pipeline配置
   */
  public SchedulePipeline(String pipelineId, ScheduleExecutor executor, ScheduleConfig config) {
    super("pipeline-" + pipelineId);
    this.pipelineId = pipelineId;
    this.executor = executor;
    this.config = config;
  }

  @Override
  public synchronized void start() {
    // These are created here rather than in the constructor, so they stay null until the thread is
    // started.
    queue = new ScheduleQueue<>();
    lock = new ReentrantLock(true);
    callback = lock.newCondition();
    super.start();
    logger.info("[print] [schedule] pipelineId={}, pipeline start", pipelineId);
  }

  @Override
  public void run() {
    while (true) {
      try {
        // Checking on every pass ends the thread even when the interrupt arrives while it is not
        // blocked.
        if (isInterrupted()) {
          throw new InterruptedException();
        }
        // The job is read without being taken off, so it stays at the head while it is sent. That
        // lets callback find it and lets a retry send it again.
        ScheduleJob job = queue.peekBlock();
        boolean isValid = isValid(job);
        if (!isValid) {
          logger.info("[print] [schedule] jobId={}, pipelineId={}, expired job",
              job.getJobId(), job.getPipelineId());
          // An expired job is taken off the queue and handed to onComplete with whatever status it
          // last had.
          executor.complete(queue.remove(job));
          continue;
        }
        send(job);
        complete(job);
      } catch (InterruptedException ex) {
        logger.info("[print] [schedule] pipelineId={}, pipeline interrupt exit", pipelineId);
        break;
      } catch (Exception ex) {
        logger.error("[print] [schedule] pipelineId={}, pipeline excepton, retry", pipelineId, ex);
        // The pipeline stays in ScheduleManager's map, so it keeps running; it waits
        // getRetryInterval first so a repeating failure does not spin.
        try {
          // An interrupt during this pause ends the thread, just like the InterruptedException
          // branch above.
          Thread.sleep(config.getRetryInterval());
        } catch (InterruptedException ie) {
          break;
        }
      }
    }
  }

  /**
   * 调度发送
   *
   * @param job job
   */
  private void send(ScheduleJob job) throws InterruptedException {
    try {
      // Holding the lock across onSend means a callback that arrives early blocks on the lock
      // until await releases it. Its signal then reaches this waiting thread instead of being
      // lost.
      lock.lock();
      executor.send(job);
      // The return value is not used. Whether a callback arrived is read afterwards from the job's
      // status, which executor.send cleared to null.
      callback.await(config.getWaitTimeout(), TimeUnit.MILLISECONDS);
    } catch (Exception ex) {
      throw ex;
    } finally {
      lock.unlock();
    }
  }

  /**
   * 回调
   *
   * @param jobId 打印任务ID
   * @param status 回调状态
   * @param deviceId 设备ID
   * @return 返回job
   */
  public ScheduleJob callback(String jobId, int status, String deviceId) {
    try {
      lock.lock();
      ScheduleJob job = queue.peek();
      // Only the head job can match, and jobId must be non-null because equals is called on it.
      if (job != null && jobId.equals(job.getJobId())) {
        job.setStatus(status);
        callback.signalAll();
      } else {
        return null;
      }
      return job;
    } catch (Exception ex) {
      logger
          .error("[print] [schedule] jobId={}, stauts={}, pipelineId={}, deviceId={}, callback exception",
              jobId, status, pipelineId, deviceId, ex);
      return null;
    } finally {
      lock.unlock();
    }
  }

  /**
   * 完成重试策略
   *
   * @param job 打印任务
   */
  private void complete(ScheduleJob job) throws InterruptedException {
    // A job succeeds only when its status equals ScheduleJob's success constant 5.
    boolean isSuccess = job.isSuccess();
    if (isSuccess) {
      // 省去沉睡时间
      executor.complete(queue.remove(job));
      return;
    }

    // A null status means no callback came within the wait timeout. The job stays at the head and
    // is sent again on the next pass without any pause.
    if (job.getStatus() == null) {
      // timeout
      logger.info("[print] [schedule] jobId={}, pipelineId={}, callback timeout",
          job.getJobId(), pipelineId);
    } else {
      // fail
      Thread.sleep(config.getRetryInterval());
      // The status is checked again after the pause because the job is still at the head, so a
      // later callback may have changed it to success.
      isSuccess = job.isSuccess();
      if (isSuccess) {
        executor.complete(queue.remove(job));
      }
    }

  }

  /**
   * 判断任务是否有效
   *
   * @param job 任务
   * @return true有效，false无效
   */
  private boolean isValid(ScheduleJob job) {
    boolean isValid = true;
    if (job.getRetryType() == ScheduleJob.RetryType.PERIOD) {
      // For example, with createTime 1000, retryValue 30000 and a current time of 31000, the
      // elapsed 30000 is >= 30000 and the job expires. A null retry type is always invalid.
      long time = executor.getTime() - job.getCreateTime();
      if (time >= job.getRetryValue()) {
        isValid = false;
      }
    } else if (job.getRetryType() == ScheduleJob.RetryType.TIMES) {
      if (job.getRetryValue() <= 0) {
        isValid = false;
      }
    } else {
      isValid = false;
    }
    return isValid;
  }

  /**
   * 添加job到LinkedList队列
   *
   * @param job 任务
   */
  public void addJob(ScheduleJob job) {
    // The queue drops a job whose ID is already present; the boolean result is discarded.
    queue.add(job);
  }

  /**
   * 删除队列中的job
   *
   * @param job 任务
   */
  public void removeJob(ScheduleJob job) {
    queue.remove(job);
  }

  /**
   * 返回队列中的全部任务
   *
   * @return 任务列表
   */
  public List<ScheduleJob> queryJob() {
    return queue.getAll();
  }

}
