/*
 * 互斥规则分组里的一个实体（做法或加料）：实体 id、实体类型、所属分组与关系类型。
 */
package com.sankuai.ng.config.sdk.goods;

/**
 * Leaf of the mutex rule tree, with getters only. groupId points back to the MutexRuleGroup that
 * holds this entity.
 */
public class MutexRuleEntity {
    private long entityId;
    /**
     * Raw int code for the entity kind; nothing here converts it.
     */
    private int entityType;
    private long groupId;
    private int relationType;

    public long getEntityId() {
        return entityId;
    }

    public int getEntityType() {
        return entityType;
    }

    public long getGroupId() {
        return groupId;
    }

    public int getRelationType() {
        return relationType;
    }
}
