/*
 * Describes one item entry: an id, quantity bounds, an item type, an optional parent and priority,
 * target ids and a label. The nested Builder fills a private instance, and build() returns a copy
 * made by the copy constructor. Lombok's @Getter generates the accessors.
 */
package com.sankuai.ng.config.sdk.pay;

import java.util.List;

import lombok.Getter;

@Getter
public class PayItemDetail {
    long id;
    long minQuantity;
    long maxQuantity;
    ItemTypeEnum itemType;
    /**
     * parentId and priority are boxed, so they stay null when the builder never sets them, unlike
     * the primitive fields, which default to 0.
     */
    Long parentId;
    Integer priority;
    List<Long> targetIds;
    String label;

    public PayItemDetail() {}
    /**
     * targetIds is assigned, not duplicated, so the copy and the source share one list.
     */
    public PayItemDetail(PayItemDetail source) {
        this.id = source.id;
        this.minQuantity = source.minQuantity;
        this.maxQuantity = source.maxQuantity;
        this.itemType = source.itemType;
        this.parentId = source.parentId;
        this.priority = source.priority;
        this.targetIds = source.targetIds;
        this.label = source.label;
    }
    public static class Builder {
        private PayItemDetail detail = new PayItemDetail();
        public Builder setId(long id) {
            this.detail.id = id;
            return this;
        }

        public Builder setMinQuantity(long minQuantity) {
            this.detail.minQuantity = minQuantity;
            return this;
        }

        public Builder setMaxQuantity(long maxQuantity) {
            this.detail.maxQuantity = maxQuantity;
            return this;
        }

        public Builder setItemType(ItemTypeEnum itemType) {
            this.detail.itemType = itemType;
            return this;
        }

        public Builder setParentId(Long parentId) {
            this.detail.parentId = parentId;
            return this;
        }

        public Builder setPriority(Integer priority) {
            this.detail.priority = priority;
            return this;
        }

        public Builder setTargetIds(List<Long> targetIds) {
            this.detail.targetIds = targetIds;
            return this;
        }

        public Builder setLabel(String label) {
            this.detail.label = label;
            return this;
        }

        /**
         * Repeated calls return distinct objects with equal field values.
         */
        public PayItemDetail build() {
            return new PayItemDetail(this.detail);
        }

    }
}
