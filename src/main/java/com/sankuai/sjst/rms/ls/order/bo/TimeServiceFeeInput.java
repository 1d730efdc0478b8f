/*
 * Fields are boxed, so a missing start, end or stop reads as null rather than 0.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * function:按时计费服务费输入快照（ServiceFeeRule.input 的 json）：开始、结束时间与是否停止计费
 *
 */
@NoArgsConstructor
@Data
public class TimeServiceFeeInput extends AbstractFeeInput {

    /**
     * A Long, so an unset start is null.
     */
    private Long startTime;

    private Long endTime;
    /**
     * 1 为已停止计费
     */
    private Integer stop;
}
