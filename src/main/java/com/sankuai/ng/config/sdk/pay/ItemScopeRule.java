/*
 * Describes which items a rule covers: a scope type, an item type, several id lists and a limit
 * count. Instances are assembled through the nested Builder, whose build() returns a
 * field-by-field copy. Lombok's @Getter supplies read access to every field.
 */
package com.sankuai.ng.config.sdk.pay;

import java.util.List;

import lombok.Getter;

@Getter
public class ItemScopeRule {
    long id;
    ItemScopeType scopeType;
    ItemTypeEnum itemType;
    List<Long> includedIds;
    List<Long> excludedIds;
    String description;
    List<Long> pickedIds;
    Integer limitCount;
    List<Long> limitIds;

    public ItemScopeRule() {}
    /**
     * Copies each field by assignment, so the copy holds the same List objects as source rather
     * than new lists.
     */
    public ItemScopeRule(ItemScopeRule source) {
        this.id = source.id;
        this.scopeType = source.scopeType;
        this.itemType = source.itemType;
        this.includedIds = source.includedIds;
        this.excludedIds = source.excludedIds;
        this.description = source.description;
        this.pickedIds = source.pickedIds;
        this.limitCount = source.limitCount;
        this.limitIds = source.limitIds;
    }

    public static class Builder {
        /**
         * The builder changes this one private instance. Because build() copies it, setters called
         * after build() do not alter rules already built, though the lists stay shared between
         * them.
         */
        private ItemScopeRule rule = new ItemScopeRule();
        public Builder setId(long id) {
            this.rule.id = id;
            return this;
        }

        public Builder setScopeType(ItemScopeType scopeType) {
            this.rule.scopeType = scopeType;
            return this;
        }

        public Builder setItemType(ItemTypeEnum itemType) {
            this.rule.itemType = itemType;
            return this;
        }

        public Builder setIncludedIds(List<Long> includedIds) {
            this.rule.includedIds = includedIds;
            return this;
        }

        public Builder setExcludedIds(List<Long> excludedIds) {
            this.rule.excludedIds = excludedIds;
            return this;
        }

        public Builder setDescription(String description) {
            this.rule.description = description;
            return this;
        }

        public Builder setPickedIds(List<Long> pickedIds) {
            this.rule.pickedIds = pickedIds;
            return this;
        }

        /**
         * limitCount is boxed and stays null when it is never set.
         */
        public Builder setLimitCount(Integer limitCount) {
            this.rule.limitCount = limitCount;
            return this;
        }

        public Builder setLimitIds(List<Long> limitIds) {
            this.rule.limitIds = limitIds;
            return this;
        }

        public ItemScopeRule build(){
            return new ItemScopeRule(this.rule);
        }
    }
}
