package com.sankuai.sjst.print.receipt.schedule;

import lombok.Getter;
import lombok.Setter;

/**
 * @ClassName ScheduleConfig
 * @Description 打印任务调度配置：任务处理器、完成回调线程数、等待回调超时与重试间隔（毫秒）
 */
@Getter
@Setter
public class ScheduleConfig {

  /**
   * 任务处理器
   */
  private ScheduleHandler handler;

  /**
   * 完成回调线程数
   */
  private int completeThreads;

  /**
   * 等待回调超时（毫秒）
   */
  private long waitTimeout;

  /**
   * 重试间隔（毫秒）
   */
  private long retryInterval;
}
