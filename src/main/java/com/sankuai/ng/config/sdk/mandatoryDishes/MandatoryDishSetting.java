/*
 * 一条开台必点设置：在必点项（id、计量方式、菜品、售卖时段）之上，带名称、适用渠道与桌台区域、
 * 份数可否修改、菜品（规格与分类）、规则类型，以及下单与结账时的检查规则。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

import java.util.List;

/**
 * Full table-opening setting. It combines the inherited id, scheme type, item ids and sale time
 * with its own name, channels, table areas, SKU list, rule type and check rules. Every field here
 * has a getter and a setter, and nothing is validated on set, so any reference field may be null.
 */
public class MandatoryDishSetting extends MandatoryDish {

    private String name;
    /** 适用的点餐渠道（1 pos 点餐，2 扫码点餐） */
    private List<Integer> channel;
    /**
     * Integer ids, unlike the long ids used by other configs, so callers may need to convert.
     */
    private List<Integer> tableAreaIds;
    /**
     * Primitive, so it is false unless set. Its getter is named getCanModifyCopies, not
     * isCanModifyCopies.
     */
    private boolean canModifyCopies;
    /**
     * Each entry pairs a SKU id with its category id.
     */
    private List<MandatorySkuItem> skus;
    private MandatoryDishRuleType ruleType;
    /**
     * Holds the order rule and the people rule. Null until setRule is called.
     */
    private MandatoryRuleSetting rule;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Integer> getChannel() {
        return channel;
    }

    public void setChannel(List<Integer> channel) {
        this.channel = channel;
    }

    public List<Integer> getTableAreaIds() {
        return tableAreaIds;
    }

    public void setTableAreaIds(List<Integer> tableAreaIds) {
        this.tableAreaIds = tableAreaIds;
    }

    /**
     * Bean-style tools that expect an is-prefix for booleans won't find this getter.
     */
    public boolean getCanModifyCopies() {
        return canModifyCopies;
    }

    public void setCanModifyCopies(boolean canModifyCopies) {
        this.canModifyCopies = canModifyCopies;
    }

    public List<MandatorySkuItem> getSkus() {
        return skus;
    }

    public void setSkus(List<MandatorySkuItem> skus) {
        this.skus = skus;
    }

    public MandatoryDishRuleType getRuleType() {
        return ruleType;
    }

    public void setRuleType(MandatoryDishRuleType ruleType) {
        this.ruleType = ruleType;
    }

    public MandatoryRuleSetting getRule() {
        return rule;
    }

    public void setRule(MandatoryRuleSetting rule) {
        this.rule = rule;
    }
}
