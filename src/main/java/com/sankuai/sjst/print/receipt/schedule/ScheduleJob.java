package com.sankuai.sjst.print.receipt.schedule;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * @ClassName ScheduleJob
 * @Description 打印任务
 */
@Getter
@Setter
public class ScheduleJob {

  /**
   * 流水线ID
   */
  private String pipelineId;

  /**
   * 打印任务ID
   */
  private String jobId;

  /**
   * 创建时间
   */
  private long createTime;

  /**
   * 状态（回调写入）
   */
  private Integer status;

  /**
   * 重试类型
   */
  private RetryType retryType;

  /**
   * 重试值
   */
  private long retryValue;

  /**
   * 打印流程数据
   */
  private Object data;

  /**
   * 打印完成状态
   */
  private static final int STATUS_SDK_SUCCESS = 5;

  /**
   * 重试类型
   */
  public enum RetryType {
    /**
     * 周期
     */
    PERIOD,
    /**
     * 次数
     */
    TIMES
  }

  /**
   * 判断任务是否成功执行
   *
   * @return true 成功， false 失败
   */
  public boolean isSuccess() {
    // A null status, meaning no callback yet or a timeout, never counts as success.
    return status != null && status == STATUS_SDK_SUCCESS;
  }

  /**
   * 判断任务jobId是否相同
   *
   * @param o 比较对象
   * @return true 相同，false 不同
   */
  @Override
  public boolean equals(Object o) {
    // Equality and hash use only jobId. The queue's duplicate check and remove therefore match any
    // job with the same jobId.
    if (this == o) {
      return true;
    }
    if (!(o instanceof ScheduleJob)) {
      return false;
    }
    ScheduleJob job = (ScheduleJob) o;
    return Objects.equals(getJobId(), job.getJobId());
  }

  @Override
  public int hashCode() {
    return Objects.hash(jobId);
  }
}
