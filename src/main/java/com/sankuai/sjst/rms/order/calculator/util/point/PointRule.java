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

}
