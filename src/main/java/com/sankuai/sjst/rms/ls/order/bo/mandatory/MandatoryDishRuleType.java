/*
 * 必点设置的规则类型：固定菜品（每道菜都要点够份数）、多选一（设置里的菜合计点够份数），NONE 为不检查。
 */
package com.sankuai.sjst.rms.ls.order.bo.mandatory;

/**
 * Plain enum with no fields; constants differ only by identity.
 */
public enum MandatoryDishRuleType {
    NONE,
    FIX_SKU,
    ONE_OF_MULTIPLE
}
