/*
 * Keeps a process-wide singleton that routes print jobs to one worker pipeline per pipeline ID. A
 * pipeline is created and started the first time its ID is seen. setConfig must be called before
 * the first getInstance, because the lazily built instance creates its shared executor from the
 * static config at that moment. All mutating calls and callback run under one fair lock, while
 * queryJob reads without it. A callback is matched by asking each pipeline in turn whether its
 * head job has that ID.
 */
package com.sankuai.sjst.print.receipt.schedule;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName ScheduleManager
 * @Description 打印任务调度管理
 */
public class ScheduleManager {

  /**
   * 日志
   */
  private static final Logger logger = LoggerFactory.getLogger(ScheduleManager.class);

  /**
   * 调度配置
   */
  private static ScheduleConfig config;

  /**
   * 执行器
   */
  private static ScheduleExecutor executor;

  /**
   * 流水线ID到流水线的映射
   */
  private static ConcurrentHashMap<String, SchedulePipeline> pipelines;

  /**
   * 锁
   */
  private Lock lock;


  /**
   * 从单例中获取Schedule
   *
   * @return 单例 ScheduleManager
   */
  public static ScheduleManager getInstance() {
    // The holder class is initialised on first access, and the JVM runs that initialisation once,
    // so only one instance is ever built.
    return ScheduleManager.InstanceHolder.instance;
  }

  /**
   * 设置消费配置
   *
   * @param cfg 调度配置
   */
  public static void setConfig(ScheduleConfig cfg) {
    // A later call does not change the executor that was already built, but pipelines created
    // afterwards receive the new config through addJob.
    ScheduleManager.config = cfg;
  }

  /**
   * 静态内部类，返回ScheduleManager单例
   */
  private static class InstanceHolder {

    /**
     * 单例ScheduleManager
     */
    private static ScheduleManager instance = new ScheduleManager();
  }


  /**
   * 构造器
   */
  private ScheduleManager() {
    // The static config must already be set, because the executor reads its handler and pool size
    // here.
    executor = new ScheduleExecutor(config);
    pipelines = new ConcurrentHashMap<>();
    // 公平锁
    lock = new ReentrantLock(true);
  }

  public void addJob(List<ScheduleJob> jobs) {
    try {
      // The lock is reentrant, so the per-job addJob can take it again. Holding it for the whole
      // loop keeps the batch together relative to other manager calls.
      lock.lock();
      for (ScheduleJob job : jobs) {
        // Each job's own exceptions are caught inside addJob(job), so one failing job does not
        // stop the rest of the batch.
        addJob(job);
      }
    } catch (Exception ex) {
      logger.error("", ex);
    } finally {
      lock.unlock();
    }
  }

  /**
   * 添加打印任务
   *
   * @param job 任务
   */
  public void addJob(ScheduleJob job) {
    try {
      lock.lock();
      String pipelineId = job.getPipelineId();
      // A new pipeline thread is built on every call, but only the one that wins putIfAbsent is
      // started; the others are dropped without ever running.
      SchedulePipeline pipeline = new SchedulePipeline(pipelineId, executor, config);
      SchedulePipeline other = pipelines.putIfAbsent(pipelineId, pipeline);
      if (other == null) {
        // start has to come before addJob, because the pipeline creates its queue inside start.
        pipeline.start();
        other = pipeline;
      }
      // The queue ignores a job whose ID is already queued.
      other.addJob(job);
    } catch (Exception ex) {
      logger.error("", ex);
    } finally {
      lock.unlock();
    }
  }

  public void removeJob(List<ScheduleJob> jobs) {
    try {
      lock.lock();
      for (ScheduleJob job : jobs) {
        removeJob(job);
      }
    } catch (Exception ex) {
      logger.error("", ex);
    } finally {
      lock.unlock();
    }
  }

  /**
   * 删除打印任务
   *
   * @param job 任务
   */
  public void removeJob(ScheduleJob job) {
    try {
      lock.lock();
      String pipelineId = job.getPipelineId();
      // An unknown pipeline ID makes this call do nothing.
      SchedulePipeline pipeline = pipelines.get(pipelineId);
      if (pipeline != null) {
        pipeline.removeJob(job);
      }
    } catch (Exception ex) {
      logger.error("", ex);
    } finally {
      lock.unlock();
    }
  }

  /**
   * 根据流水线ID查询打印任务
   *
   * @param pipelineId 流水线ID
   */
  public List<ScheduleJob> queryJob(String pipelineId) {
    // Returns a copied snapshot of the queue, or an empty list for an unknown ID.
    SchedulePipeline pipeline = pipelines.get(pipelineId);
    return pipeline == null ? Collections.emptyList() : pipeline.queryJob();
  }

  /**
   * 删除全部流水线
   */
  public void removePipeline() {
    try {
      lock.lock();
      // The iterator of a ConcurrentHashMap key set tolerates removal during iteration, so each
      // pipeline can be removed inside the loop.
      for (String pipelineId : pipelines.keySet()) {
        removePipeline(pipelineId);
      }
    } catch (Exception ex) {
      logger.error("", ex);
    } finally {
      lock.unlock();
    }
  }

  /**
   * 根据流水线ID删除流水线
   *
   * @param pipelineId 流水线ID
   */
  public void removePipeline(String pipelineId) {
    try {
      lock.lock();
      SchedulePipeline pipeline = pipelines.remove(pipelineId);
      if (pipeline != null) {
        // The interrupt wakes a pipeline blocked in await or sleep and ends its loop. Jobs still
        // queued are discarded without onComplete.
        pipeline.interrupt();
        logger.info("[print] [schedule] pipelineId={}, pipeline delete", pipelineId);
      }
    } catch (Exception ex) {
      logger.error("[print] [schedule] pipelineId={}, pipeline delete error", pipelineId, ex);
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
   */
  public ScheduleJob callback(String jobId, int status, String deviceId) {
    try {
      lock.lock();
      // A pipeline only matches its head job, so a callback for a job that is not at the head of
      // any pipeline returns null.
      for (SchedulePipeline pipeline : pipelines.values()) {
        ScheduleJob job = pipeline.callback(jobId, status, deviceId);
        if (job != null) {
          return job;
        }
      }
      logger.info("[print] [schedule] jobId={}, status={}, deviceId={}, callback not found job",
          jobId, status, deviceId);
    } catch (Exception ex) {
      logger.error("[print] [schedule] jobId={}, status={}, deviceId={}, callback error",
          jobId, status, deviceId, ex);
    } finally {
      lock.unlock();
    }
    return null;
  }

}
