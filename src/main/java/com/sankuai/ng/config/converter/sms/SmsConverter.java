/*
 * 把本地服务配置里的一条短信验证规则（smsConfig.verifyList 的一项）转成端上的 SmsVerifyRule：规则类型按编码取，状态 1 为开启。
 */
package com.sankuai.ng.config.converter.sms;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.sms.SmsConfigRuleType;
import com.sankuai.ng.config.sdk.sms.SmsVerifyRule;
import com.sankuai.sjst.rms.localserver.sync.client.to.SmsVerifyTO;

public final class SmsConverter implements Converter<SmsVerifyTO, SmsVerifyRule> {

    @Override
    public SmsVerifyRule convert(SmsVerifyTO to) {
        return new SmsVerifyRule(SmsConfigRuleType.getType(to.getType()), to.getStatus() == 1);
    }
}
