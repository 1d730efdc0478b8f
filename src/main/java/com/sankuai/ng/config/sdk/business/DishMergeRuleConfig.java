/*
 * Holds one DishMergeRuleEnum value, package-private and read via getMergeRule(). It can be built
 * three ways: directly from an enum, as a copy, or through Builder.
 */
package com.sankuai.ng.config.sdk.business;

import com.sankuai.ng.config.annotation.ConvertField;

/**
 * <p>
 * 菜品合并规则配置
 */
public class DishMergeRuleConfig {

    /**
     * 合并规则
     */
    @ConvertField(value = "mergeRule")
    DishMergeRuleEnum mergeRule;

    /**
     * Sets the rule directly without a builder; null is stored as is.
     */
    public DishMergeRuleConfig(DishMergeRuleEnum dishMergeRuleEnum) {
        this.mergeRule = dishMergeRuleEnum;
    }

    public DishMergeRuleConfig() {
    }

    public DishMergeRuleEnum getMergeRule() {
        return mergeRule;
    }

    /**
     * Used by build() to return a snapshot; null throws NullPointerException.
     */
    public DishMergeRuleConfig(DishMergeRuleConfig dishMergeRuleConfig) {
        this.mergeRule = dishMergeRuleConfig.mergeRule;
    }

    public static class Builder {
        private DishMergeRuleConfig config = new DishMergeRuleConfig();

        public Builder setMergeRule(DishMergeRuleEnum mergeRule) {
            config.mergeRule = mergeRule;
            return this;
        }

        public DishMergeRuleConfig build() {
            return new DishMergeRuleConfig(config);
        }
    }

}
