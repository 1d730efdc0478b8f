/*
 * 把本地服务配置里的一条短信验证规则（smsConfig.verifyList 的一项）转成端上的 SmsRule：规则类型按编码取，状态 1 为开启。
 */
package com.sankuai.ng.config.converter.sms;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.sms.SmsConfigRuleType;
import com.sankuai.ng.config.sdk.sms.SmsRule;
import com.sankuai.sjst.rms.localserver.sync.client.to.SmsVerifyTO;

public final class SmsConverter implements Converter<SmsVerifyTO, SmsRule> {

    @Override
    public SmsRule convert(SmsVerifyTO to) {
        // The status must equal 1 exactly to count as enabled. For example, status 1 gives an
        // enabled rule, while 0, 2 or any other value gives a disabled one. The rule type comes
        // from SmsConfigRuleType.getType.
        return new SmsRule(SmsConfigRuleType.getType(to.getType()), to.getStatus() == 1);
    }
}
