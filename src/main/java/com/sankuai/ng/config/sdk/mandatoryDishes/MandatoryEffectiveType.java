/*
 * 必点规则的有效期类型：永久有效，或按起止日期。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Validity kinds: permanent, or bounded by a date range.
 */
public enum MandatoryEffectiveType {
    PERMANENT_VALID,
    DATE_RANGE
}
