/*
 * 一条必点检查规则：是否启用、适用的渠道类型（1 为 pos 点餐），以及它的分组（分组类型与条件）。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * Holds one check rule: an enabled flag, channel type codes and groups, all set once in the
 * constructor. Both lists are stored as passed, so changes to the caller's lists show through.
 */
public class MandatoryCheckRule {

    private final boolean enabled;
    private final List<Integer> types;
    /**
     * Each group pairs a type code with its condition codes. Null if the constructor received
     * null.
     */
    private final List<MandatoryDishGroup> groups;

    public MandatoryCheckRule(boolean enabled, List<Integer> types, List<MandatoryDishGroup> groups) {
        this.enabled = enabled;
        this.types = types;
        this.groups = groups;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public List<MandatoryDishGroup> getGroups() {
        return groups;
    }
}
