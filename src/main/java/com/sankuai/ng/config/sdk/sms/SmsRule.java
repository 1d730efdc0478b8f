/*
 * 一条短信验证规则：规则类型与是否开启（会员短信开关按类型读 enabled）。
 */
package com.sankuai.ng.config.sdk.sms;

/**
 * Fixed rule. The type is private with a getter, while enabled is a public final field read
 * directly.
 */
public class SmsRule {

    private final SmsConfigRuleType ruleType;

    public final boolean enabled;

    public SmsRule(SmsConfigRuleType ruleType, boolean enabled) {
        this.ruleType = ruleType;
        this.enabled = enabled;
    }

    public SmsConfigRuleType getRuleType() {
        return ruleType;
    }
}
