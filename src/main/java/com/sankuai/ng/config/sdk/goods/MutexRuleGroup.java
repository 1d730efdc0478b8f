/*
 * 互斥规则的一个实体分组：分组 id、所属规则、分组类型与组内实体。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Middle level of the mutex rule tree; ruleId points back to the owning GoodsMutexRule.
 */
public class MutexRuleGroup {
    private long groupId;
    private long ruleId;
    private int groupType;
    /**
     * Entities in this group; each one repeats this group's id.
     */
    private List<MutexRuleEntity> entities;

    public long getGroupId() {
        return groupId;
    }

    public long getRuleId() {
        return ruleId;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<MutexRuleEntity> getEntities() {
        return entities;
    }
}
