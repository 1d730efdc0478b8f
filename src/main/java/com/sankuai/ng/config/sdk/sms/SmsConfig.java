/*
 * 短信营销配置的读取接口，IConfigService 按此类型交出该配置区（成员随其调用方加入）。
 */
package com.sankuai.ng.config.sdk.sms;

public interface SmsConfig {

    /** 按类型取短信验证规则，没有时为 null */
    SmsRule getRule(SmsConfigRuleType type);
}
