/*
 * tag() returns name(), so the two Fragment tags are exactly "PASSWORD" and "SMS_CODE".
 */
package com.sankuai.erp.waiter.ng.entry.login.component;

/**
 * 登录方式：账号密码登录、短信验证码登录；tag 是该方式登录页 Fragment 的标签
 */
public enum LoginType {
    PASSWORD,
    SMS_CODE;

    public String tag() {
        return name();
    }
}
