package com.sankuai.sjst.rms.order.calculator.util.point;

import lombok.Data;

/**
 * 积分规则
 */
@Data
public class PointRule {
    /**
     * 积分规则,N积分
     */
    private int pointNum;

    /**
     * 积分规则,N积分可抵扣的金额
     */
    private long asAmount;

    /**
     * 积分抵扣限制规则类型（1 按应收比例，2 按最多积分）
     */
    private int pointLimitRuleType;

    /**
     * 按应收比例限制时，最多抵扣应收的百分比
     */
    private int pointLimitPercentage;

    /**
     * 按最多积分限制时，最多可用的积分
     */
    private long maxPointLimit;

}
