/*
 * 一条多维度限购规则配置：限制对象、限制数量与限制条件。
 */
package com.sankuai.ng.config.sdk.campaign;

import lombok.Data;

import java.util.List;

@Data
public class DiscountLimitRuleConfig {
    private List<LimitTargetConfig> targets;
    /**
     * Boxed and may be null, which callers must tell apart from a limit of 0; targets and
     * limitCondition may be null too.
     */
    private Integer limit;
    private List<LimitConditionConfig> limitCondition;
}
