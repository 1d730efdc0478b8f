/*
 * 菜品合并规则。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Enum with exactly one constant; no numeric code is attached to it.
 */
public enum DishMergeRuleEnum {
    /**
     * 相邻的同一菜品合并
     */
    MERGE_NEIGHBOR
}
