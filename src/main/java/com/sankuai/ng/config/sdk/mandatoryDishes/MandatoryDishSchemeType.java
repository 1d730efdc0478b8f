/*
 * 必点菜方案的计量方式：按桌或按人数。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Counting basis for a scheme: per table or by number of people.
 */
public enum MandatoryDishSchemeType {
    TABLE,
    NUMBER_OF_PEOPLE
}
