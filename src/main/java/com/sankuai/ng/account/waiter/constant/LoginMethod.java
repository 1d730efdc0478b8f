/*
 * Enumerates the supported login methods, each pairing a numeric code and a Chinese description
 * with the matching LoginType, and turns account types or stored integer codes back into a
 * constant.
 */
package com.sankuai.ng.account.waiter.constant;

import com.sankuai.ng.common.info.AccountTypeEnum;
import com.sankuai.sjst.rms.ls.login.enums.LoginType;

public enum LoginMethod {
    ACCOUNT_PASSWORD(1, "帐号与密码登录", LoginType.ACCOUNT_PASSWORD),
    PHONE_VERIFICATION_CODE(2, "手机号验证码登录", LoginType.PHONE_VERIFICATION_CODE),
    IC_OR_ID(3, "id或/ic卡登录", LoginType.IC_OR_ID),
    SHORT_ACCOUNT_PASSWORD(4, "短帐号登录", LoginType.SHORT_ACCOUNT_PASSWORD);

    int code;
    String desc;
    LoginType mLoginType;

    LoginMethod(int code, String desc, LoginType loginType) {
        this.code = code;
        this.desc = desc;
        this.mLoginType = loginType;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public LoginType getLoginType() {
        return mLoginType;
    }


    /**
     * Only the short-account and phone-code account types get their own method; every other value,
     * null included, falls back to ACCOUNT_PASSWORD, so IC_OR_ID is never returned here.
     */
    public static LoginMethod convertLoginMethod(AccountTypeEnum accountType) {
        if (accountType == AccountTypeEnum.SHORT_ACCOUNT_PASSWORD) {
            return SHORT_ACCOUNT_PASSWORD;
        } else if (accountType == AccountTypeEnum.PHONE_VERIFICATION_CODE) {
            return PHONE_VERIFICATION_CODE;
        } else {
            return ACCOUNT_PASSWORD;
        }

    }


    /**
     * Linear search over the codes: 3 yields IC_OR_ID, while an unknown code such as 9 yields
     * ACCOUNT_PASSWORD rather than null. This int overload sits beside the enum's built-in
     * valueOf(String).
     */
    public static LoginMethod valueOf(int value) {
        for (LoginMethod i : values()) {
            if (value == i.getCode()) {
                return i;
            }
        }
        return ACCOUNT_PASSWORD;
    }

}
