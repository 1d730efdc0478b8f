/*
 * 当前登录帐号的类型：帐号密码、手机验证码、短帐号；code 与登录方式的 code 相同
 */
package com.sankuai.ng.common.info;

public enum AccountTypeEnum {
    ACCOUNT_PASSWORD(1),
    PHONE_VERIFICATION_CODE(2),
    /**
     * Code is 4, not 3, so getCode() and ordinal() differ for this constant (its ordinal is 2).
     */
    SHORT_ACCOUNT_PASSWORD(4);

    private final int code;

    AccountTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
