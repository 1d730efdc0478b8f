/*
 * 菜品的一条互斥规则：规则 id、名称、类型及其实体分组（做法、加料互斥时用）。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Has getters only; nothing in this class sets its fields.
 */
public class GoodsMutexRule {
    private long ruleId;
    private String ruleName;
    private int ruleType;
    /**
     * Top level of the MutexRuleGroup and MutexRuleEntity tree; each group points back to its rule
     * through ruleId.
     */
    private List<MutexRuleGroup> ruleGroups;

    public long getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public int getRuleType() {
        return ruleType;
    }

    public List<MutexRuleGroup> getRuleGroups() {
        return ruleGroups;
    }
}
