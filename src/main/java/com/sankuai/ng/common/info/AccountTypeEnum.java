/*
 * 当前登录帐号的类型：帐号密码、手机验证码、短帐号
 */
package com.sankuai.ng.common.info;

public enum AccountTypeEnum {
    ACCOUNT_PASSWORD,
    PHONE_VERIFICATION_CODE,
    SHORT_ACCOUNT_PASSWORD
}
