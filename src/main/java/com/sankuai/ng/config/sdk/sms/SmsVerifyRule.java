/*
 * 一条短信验证规则：规则类型与是否开启。
 */
package com.sankuai.ng.config.sdk.sms;

public class SmsVerifyRule {

    private final SmsConfigRuleType ruleType;

    private final boolean open;

    public SmsVerifyRule(SmsConfigRuleType ruleType, boolean open) {
        this.ruleType = ruleType;
        this.open = open;
    }

    public SmsConfigRuleType getRuleType() {
        return ruleType;
    }

    public boolean isOpen() {
        return open;
    }
}
