/*
 * Decides whether a member card needs SMS or login-deduct verification by combining card fields
 * with switches read from the config service. Every switch check goes through querySmsRule, which
 * looks up one SmsRule by type. It returns false when the service, the SMS config or the rule is
 * missing, or when the lookup throws, so each switch reads as off by default.
 */
package com.sankuai.ng.business.mobile.member.base.utils;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.sms.SmsConfig;
import com.sankuai.ng.config.sdk.sms.SmsConfigRuleType;
import com.sankuai.ng.config.sdk.sms.SmsRule;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;

/**
 * <p>
 * 会员 Sms 开关配置
 */

public final class MemberSmsConfig {
    /**
     * Log tag shared by every info and error line written in querySmsRule.
     */
    private static final String TAG = "MemberBaseConfigManager";

    private MemberSmsConfig() {
    }

    /**
     * 未设置密码，且卡类型为 2 或未绑定手机号时返回 true
     */
    public static boolean needsMobileVerify(CardInfoDTO dto) {
        //dto 理论不能为null
        if (null == dto) {
            // A null card yields false, so callers skip verification rather than fail.
            return false;
        }
        //是否设置密码了
        if (dto.isHasPassword()) {
            return false;
        }
        // Example: a card with no password, kind code 5 and an empty mobile returns true, and the
        // same card with a mobile set returns false.
        return dto.getKindCode() == 2 || StringUtils2.isEmpty(dto.getMobile());
    }

    /**
     * 是否需要登录扣减验证
     * <pre>
     * 前提：未设置密码：！hasPassWord
     * 结算手机号验证开启时不需要
     * 否则取决于登录扣减开关
     * </pre>
     */
    public static boolean needsLoginDeductVerify(CardInfoDTO dto) {
        //dto 理论不能为null
        if (null == dto) {
            return false;
        }
        //已经设置密码
        if (dto.isHasPassword()) {
            return false;
        }
        //结算验证已开启时不需要登录扣减验证
        if (isSettlementVerifyEnabled()) {
            // Settlement verification takes precedence: when it is on, this returns false even if
            // the login-deduct switch is also on.
            return false;
        }
        return isLoginDeductAssetsEnabled();
    }

    /**
     * 手机号结算是否开启
     */
    public static boolean isSettlementVerifyEnabled() {
        return querySmsRule(SmsConfigRuleType.MEMBER_SETTLEMENT_VERIFICATION);
    }

    /**
     * 登录扣减短信是否开启
     */
    public static boolean isLoginDeductAssetsEnabled() {
        return querySmsRule(SmsConfigRuleType.LOGIN_DEDUCT_ASSETS);
    }

    public static boolean isIdentityVerifyEnabled() {
        return querySmsRule(SmsConfigRuleType.MEMBER_IDENTITY_VERIFICATION_MODE);
    }

    public static boolean isIdentityVerifyDisabled() {
        // Exact negation of isIdentityVerifyEnabled, so a missing rule or config makes this return
        // true.
        return !querySmsRule(SmsConfigRuleType.MEMBER_IDENTITY_VERIFICATION_MODE);
    }

    //短信开关
    private static boolean querySmsRule(SmsConfigRuleType smsConfigRuleType) {
        Logger2.info(TAG, "[method = querySmsVerify] type = " + smsConfigRuleType.getType());
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            Logger2.error(TAG, "");
            return false;
        }
        SmsConfig sms = configService.getSms();
        if (sms == null) {
            Logger2.error(TAG, "");
            return false;
        }
        // The lookup is wrapped so that a throwing getRule is only logged and falls through to the
        // default false below.
        try {
            SmsRule ruleDTO = sms.getRule(smsConfigRuleType);
            if (ruleDTO != null) {
                // The rule's enabled flag is returned as is; only a null rule or an exception
                // reaches the default below.
                return ruleDTO.enabled;
            }
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        Logger2.error(TAG, "没有找到相关的配置 默认关闭");
        return false;
    }
}
