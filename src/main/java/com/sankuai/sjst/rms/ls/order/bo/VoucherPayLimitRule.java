/*
 * 券支付的使用限制：可用时间规则、门槛类型与门槛金额、单笔最多可用张数、校验时刻与支付方式编号。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;

import java.util.Date;

@Data
public class VoucherPayLimitRule {

    private TimeLimitRule timeLimitRule;

    private int thresholdType;

    /**
     * Primitive long, 0 when unset.
     */
    private long thresholdAmount;

    /**
     * Primitive int, 0 when unset.
     */
    private int maxAvailableNum;

    private Date checkTime;

    private int paymentNo;
}
