/*
 * 商品的加料分组：分组名、可选规则（最少/最多）、组内加料商品。
 */
package com.sankuai.ng.config.sdk.goods;

import java.util.List;

/**
 * Element type of GoodsConfig2.getSpecGroup; each entry in sideGroups is a single side dish.
 */
public class SideGroupGoods {
    private long id;
    private String name;
    /**
     * Selection limits for the group, such as required, min and max; see SideRule.
     */
    private SideRule rule;
    private List<SideGroup> sideGroups;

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

    public SideRule getRule() {
        return rule;
    }

    public void setRule(SideRule rule) {
        this.rule = rule;
    }

    public List<SideGroup> getSideGroups() {
        return sideGroups;
    }

    public void setSideGroups(List<SideGroup> sideGroups) {
        this.sideGroups = sideGroups;
    }

    /**
     * Alias of getId.
     */
    public long getGroupId() {
        return getId();
    }

    /**
     * Alias of getRule.
     */
    public SideRule getSelectRule() {
        return getRule();
    }
}
