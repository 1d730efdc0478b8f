/*
 * 订单详情里一条反结账记录的展示：操作人、原因、新原因（附加信息中解析）与操作时间（已格式化）。
 */
package com.sankuai.ng.business.order.common.data.vo.instore;

/**
 * Has the same four fields as BackLog, but the two share no common type.
 */
public class StrikeLog {

    public String operator;

    public String reason;

    public String newReason;

    public String operateTime;
}
