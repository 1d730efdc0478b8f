/*
 * 必点规则的类型：固定菜品（每道菜都要点够份数）、多选一（从分组的菜品中选够份数）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Two rule kinds. Compare them with == because enum constants are singletons.
 */
public enum MandatoryDishRuleType {
    FIX_SKU,
    ONE_OF_MULTIPLE
}
