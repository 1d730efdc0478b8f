/*
 * 必点规则的类型：多选一（从分组的菜品中选够份数）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

public enum MandatoryDishRuleType {
    ONE_OF_MULTIPLE
}
