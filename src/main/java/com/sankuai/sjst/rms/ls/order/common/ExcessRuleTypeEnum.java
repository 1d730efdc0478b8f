/*
 * 点菜超出规则（超出份数的计价方式）：按默认价格计、按特价计。码值为选定值（给出的代码里没有）。
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * Excess-pricing modes keyed by an int code, with DEFAULT at 0, so a zero int value compares equal
 * to default pricing.
 */
public enum ExcessRuleTypeEnum {
    DEFAULT(0, "默认"),
    SPECIAL_PRICE(1, "特价");

    private final int code;
    private final String name;

    ExcessRuleTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }
}
