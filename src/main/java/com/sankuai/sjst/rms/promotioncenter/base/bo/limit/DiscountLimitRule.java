/*
 * 一条多维度限购规则：限制对象、限制数量与限制条件。
 */
package com.sankuai.sjst.rms.promotioncenter.base.bo.limit;

import lombok.Data;

import java.util.List;

@Data
public class DiscountLimitRule {

    private List<LimitTarget> limitTargets;

    /**
     * Boxed, so null means no limit value was given, which is distinct from 0.
     */
    private Integer limit;

    private List<LimitCondition> limitConditions;
}
