/*
 * 活动自动使用的检查结果：自动使用的方式（-2 活动为空或不可用，-1 没有可选菜品，0 自动选一道菜，1 直接应用，2 弹框选菜，
 * 3 买赠同品自动选菜）与可选的菜品 SKU。
 */
package com.sankuai.ng.business.discount.entity;

import java.util.List;

public class CampaignEntity {

    /**
     * Final and set only by the constructor, so a different mode needs a new entity.
     */
    private final int autoUseType;

    /**
     * The constructor leaves this null until setSkuIds is called; the getter returns the stored
     * list itself, not a copy.
     */
    private List<Long> skuIds;

    public CampaignEntity(int autoUseType) {
        this.autoUseType = autoUseType;
    }

    public int getAutoUseType() {
        return autoUseType;
    }

    public List<Long> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Long> skuIds) {
        this.skuIds = skuIds;
    }
}
