/*
 * 商品的做法分组：分组名、选择规则、组内做法。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * The element type of GoodsConfig2.getProductionGroups and of GoodsConfigData.productionGroups.
 */
public class GoodsProductionGroup {
    private long id;
    private String name;
    /**
     * Holds the min and max selection limits for the group; see GroupRule.
     */
    private GroupRule rule;
    /**
     * References to cooking methods, not the full ProductionConfig objects.
     */
    private List<CookMethodRef> items;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GroupRule getRule() {
        return rule;
    }

    public void setRule(GroupRule rule) {
        this.rule = rule;
    }

    public List<CookMethodRef> getItems() {
        return items;
    }

    public void setItems(List<CookMethodRef> items) {
        this.items = items;
    }

    /**
     * Alias of getId.
     */
    public long getGroupId() {
        return getId();
    }

    /**
     * getCookMethods and getCookMethodRefs both return the same items list reference, not a copy,
     * so a change made through one shows in the others.
     */
    public List<CookMethodRef> getCookMethods() {
        return getItems();
    }

    public List<CookMethodRef> getCookMethodRefs() {
        return getItems();
    }
}
