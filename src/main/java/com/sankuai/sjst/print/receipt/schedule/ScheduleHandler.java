package com.sankuai.sjst.print.receipt.schedule;

/**
 * @ClassName ScheduleHandler
 * @Description 调度消费处理
 */
public interface ScheduleHandler {

  /**
   * 打印任务SDK层消费处理
   *
   * @param job 发送对象
   */
  void onSend(ScheduleJob job);

  /**
   * 打印任务SDK层消费处理
   *
   * @param job 完成对象
   */
  void onComplete(ScheduleJob job);

  /**
   * 获取系统时间
   *
   * @return 当前系统时间
   */
  long getTime();

}
