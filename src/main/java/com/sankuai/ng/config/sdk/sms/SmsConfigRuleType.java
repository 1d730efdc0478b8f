/*
 * Enum of SMS verification rule kinds with int codes 0 to 5, plus a reverse lookup from a code to
 * a constant. getType() returns the stored code, and getType(int) maps codes back through a
 * switch.
 */
package com.sankuai.ng.config.sdk.sms;

import com.sankuai.ng.config.sdk.TypedEnum;

public enum SmsConfigRuleType implements TypedEnum {
    NONE(0),
    MEMBER_CARD_OPENING_VERIFICATION(1), //［关闭］会员开卡时需要验证 ［开启］会员开卡时需要验证
    MEMBER_SETTLEMENT_VERIFICATION(2), //［关闭］会员结算时需要验证 ［开启］会员结算时需要验证
    MODIFY_PHONE_NUMBER_VERIFICATION(3), //［关闭］修改手机号需要验证 ［开启］修改手机号需要验证
    LOGIN_DEDUCT_ASSETS(4),
    MEMBER_IDENTITY_VERIFICATION_MODE(5), //会员身份验证方式
    ;

    private int type;

    SmsConfigRuleType(int type) {
        this.type = type;
    }

    /**
     * Codes 1 to 5 each map to their own constant. The value 0 and any other code, such as 6 or
     * -1, return NONE, so round-tripping an unknown code through this lookup and back through
     * getType() yields 0.
     */
    public static SmsConfigRuleType getType(int type) {
        switch (type) {
            case 1:
                return MEMBER_CARD_OPENING_VERIFICATION;
            case 2:
                return MEMBER_SETTLEMENT_VERIFICATION;
            case 3:
                return MODIFY_PHONE_NUMBER_VERIFICATION;
            case 4:
                return LOGIN_DEDUCT_ASSETS;
            case 5:
                return MEMBER_IDENTITY_VERIFICATION_MODE;
            default:
                return NONE;
        }
    }


    @Override
    public int getType() {
        return type;
    }
}
