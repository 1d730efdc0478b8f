package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * function:按时计费服务费规则快照（ServiceFeeRule.extendRule 的 json）
 *
 */
@NoArgsConstructor
@Data
public class TimeServiceFeeRule extends AbstractFeeRule {

    /**
     * 计费周期（timeUnit 个单位一周期）
     */
    private Integer period;
    /**
     * 周期单位，见 ServiceFeeTimeUnitEnum
     */
    private Integer timeUnit;
}
