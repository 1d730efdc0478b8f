/*
 * 桌台页签上展示的统计项：结算金额、总金额、总人数
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Declared order gives ordinals 0, 1 and 2; reordering constants changes their ordinal().
 */
public enum TableTabInfoType {
    SETTLEMENT_PRICE,
    TOTAL_PRICE,
    TOTAL_CUSTOM
}
