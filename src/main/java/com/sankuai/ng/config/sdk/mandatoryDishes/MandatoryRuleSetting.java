/*
 * 必点设置的检查规则：下单时的规则与结账时（按分组的提醒或拦截）的规则。
 */
package com.sankuai.ng.config.sdk.mandatoryDishes;

/**
 * Fixed pair of check rules, one for placing orders and one for people. Either may be null because
 * the constructor does not check its arguments.
 */
public class MandatoryRuleSetting {

    private final MandatoryCheckRule orderRule;
    private final MandatoryCheckRule peopleRule;

    public MandatoryRuleSetting(MandatoryCheckRule orderRule, MandatoryCheckRule peopleRule) {
        this.orderRule = orderRule;
        this.peopleRule = peopleRule;
    }

    public MandatoryCheckRule getOrderRule() {
        return orderRule;
    }

    public MandatoryCheckRule getPeopleRule() {
        return peopleRule;
    }
}
