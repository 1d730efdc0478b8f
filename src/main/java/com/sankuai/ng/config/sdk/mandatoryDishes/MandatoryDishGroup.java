/*
 * 结账检查规则的一个分组：分组类型与条件（1 结账时提醒，2 结账时拦截）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * Fixed pair of a group type code and its condition codes. The list is kept as passed, not copied.
 */
public class MandatoryDishGroup {

    private final int type;
    private final List<Integer> conditions;

    public MandatoryDishGroup(int type, List<Integer> conditions) {
        this.type = type;
        this.conditions = conditions;
    }

    public int getType() {
        return type;
    }

    public List<Integer> getConditions() {
        return conditions;
    }
}
