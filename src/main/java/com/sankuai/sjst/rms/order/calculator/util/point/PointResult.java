package com.sankuai.sjst.rms.order.calculator.util.point;

import lombok.Data;

/**
 * 积分结果
 */
@Data
public class PointResult {
    /**
     * 可用积分数
     */
    private int availablePointNum;

    /**
     * 可抵扣金额
     */
    private long asAmount;
}
