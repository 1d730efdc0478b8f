/*
 * Mutable holder for the fields of one sign-in attempt, which reset blanks out and describe
 * formats for logging.
 */
package com.sankuai.erp.waiter.ng.entry.login.logic;

import com.sankuai.erp.waiter.ng.entry.login.base.UserBindInfo;

/**
 * 签到的登录信息
 */
public class LoginInfo {

    public String merchantNo;

    public String userName;

    // login信息保存
    public UserBindInfo userBindInfo;

    /**
     * 登录IP
     */
    public String ip;

    /**
     * 验证码
     */
    public String validation;

    public LoginInfo() {
    }

    /**
     * 重置登录数据
     */
    public void reset() {
        // Strings go back to empty rather than null, so describe never prints "null" for them
        // after a reset.
        merchantNo = "";
        userName = "";
        userBindInfo = null;
        ip = "";
        validation = "";
    }

    /**
     * userBindInfo is left out of the text.
     */
    public String describe() {
        return String.format("merchantNo: %s, userName: %s, ip: %s, validation: %s",
                merchantNo, userName, ip, validation);
    }
}
