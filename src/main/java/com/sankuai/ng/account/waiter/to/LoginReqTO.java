/*
 * 一次登录请求：登录方式与所填的帐号、密码、手机号、验证码、商户号，是否记住密码，
 * 以及登录流程填入的是否首次登录、是否在线
 */
package com.sankuai.ng.account.waiter.to;

import com.sankuai.ng.account.waiter.constant.LoginMethod;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginReqTO implements Serializable {
    private LoginMethod loginMethod;
    private String userName;
    private String password;
    private String phone;
    private String verifyCode;
    private String merchantNo;
    private boolean rememberPwd;
    /**
     * Defaults to true, so requests from the builder count as first logins unless
     * setFirstLogin(false) is called, as AccountUtils.getLoginReqTO does.
     */
    private boolean firstLogin = true;
    /**
     * null: 尚未判断
     */
    private Boolean online;

    /**
     * Returns the Boolean itself, so unboxing it before the login flow sets it throws
     * NullPointerException.
     */
    public Boolean isOnline() {
        return online;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder has no setters for firstLogin or online; set those on the built object.
     */
    public static class Builder {
        private final LoginReqTO to = new LoginReqTO();

        public Builder setLoginMethod(LoginMethod loginMethod) {
            to.loginMethod = loginMethod;
            return this;
        }

        public Builder setUserName(String userName) {
            to.userName = userName;
            return this;
        }

        public Builder setPassword(String password) {
            to.password = password;
            return this;
        }

        public Builder setPhone(String phone) {
            to.phone = phone;
            return this;
        }

        public Builder setVerifyCode(String verifyCode) {
            to.verifyCode = verifyCode;
            return this;
        }

        public Builder setMerchantNo(String merchantNo) {
            to.merchantNo = merchantNo;
            return this;
        }

        public Builder setRememberPwd(boolean rememberPwd) {
            to.rememberPwd = rememberPwd;
            return this;
        }

        public LoginReqTO build() {
            return to;
        }
    }
}
