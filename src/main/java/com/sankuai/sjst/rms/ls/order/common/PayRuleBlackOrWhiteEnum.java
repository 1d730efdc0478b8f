/*
 * Name-list types keyed by a boxed Integer. Only getType is exposed, so matching a stored value
 * means calling equals against it.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 券的适用菜品名单类型：黑名单（不适用于所列菜品）与白名单（仅适用于所列菜品）；团购券的 ruleRestriction 取同样的值
 */
public enum PayRuleBlackOrWhiteEnum {
    BLACK(1, "黑名单"),
    WHITE(2, "白名单");

    private final Integer type;
    private final String desc;

    PayRuleBlackOrWhiteEnum(Integer type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Integer getType() {
        return type;
    }
}
