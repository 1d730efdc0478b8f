/*
 * 登录方式：帐号密码、手机验证码、ID/IC 卡、短帐号密码；code 是与本地服务约定的登录类型值
 */
package com.sankuai.sjst.rms.ls.login.enums;

/**
 * Each constant carries a fixed code from 1 to 4. Callers use the code rather than the ordinal, so
 * reordering the constants keeps the agreed values.
 */
public enum LoginType {
    ACCOUNT_PASSWORD(1),
    PHONE_VERIFICATION_CODE(2),
    IC_OR_ID(3),
    SHORT_ACCOUNT_PASSWORD(4);

    private final int code;

    LoginType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
