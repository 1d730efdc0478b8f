/*
 * 一条必点规则：规则类型（如多选一）、适用的桌台区域与生效范围条件，以及它的分组配置。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * Adds a rule type, a shop id list and a condition on top of the group config. All three are
 * read-only here and null until populated.
 */
public class MandatoryDishRule extends MandatoryDishGroupConfig {

    private MandatoryDishRuleType ruleType;
    /** 适用的桌台区域 id，为空时不限 */
    private List<Integer> shopIds;
    /**
     * Wraps the shop scope that decides where the rule applies.
     */
    private MandatoryDishCondition condition;

    public MandatoryDishRuleType getRuleType() {
        return ruleType;
    }

    public List<Integer> getShopIds() {
        return shopIds;
    }

    public MandatoryDishCondition getCondition() {
        return condition;
    }
}
