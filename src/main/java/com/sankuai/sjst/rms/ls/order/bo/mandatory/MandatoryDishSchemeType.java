/*
 * 必点设置的计量方式：按桌（每桌一份）、按人（每位就餐人一份），NONE 为不要求份数。
 */
package com.sankuai.sjst.rms.ls.order.bo.mandatory;

/**
 * Field-less enum naming how required copies are counted.
 */
public enum MandatoryDishSchemeType {
    NONE,
    TABLE,
    NUMBER_OF_PEOPLE
}
