/*
 * 一次连接本地服务的入参：连接来源与方式、登录用户与登录请求、登录方式、是否自动登录、是否首次登录
 */
package com.sankuai.ng.account.waiter.to;

import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.connect.ConnectType;
import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.io.Serializable;

import lombok.Getter;

/**
 * Only getters are generated; fields are set only through Builder.
 */
@Getter
public class ConnectReqTO implements Serializable {
    /**
     * Null is reported as UNKNOWN by ConnectInfoManager.
     */
    private ConnectType connectType;
    /**
     * Null is reported as LOGIN_INIT by ConnectInfoManager.
     */
    private ConnectSourceType connectSourceType;
    private UserTO userTO;
    private boolean autoLogin;
    private LoginReqTO loginReqTO;
    private LoginMethod loginMethod;
    /**
     * Set separately from loginReqTO.firstLogin; the builder does not sync the two.
     */
    private boolean firstLogin;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        // Leaves out loginReqTO, so the password in it does not appear in logs.
        return "ConnectReqTO{connectType=" + connectType + ", connectSourceType=" + connectSourceType
                + ", userTO=" + userTO + ", autoLogin=" + autoLogin + ", loginMethod=" + loginMethod
                + ", firstLogin=" + firstLogin + "}";
    }

    public static class Builder {
        /**
         * The builder fills in one instance directly.
         */
        private final ConnectReqTO to = new ConnectReqTO();

        public Builder setConnectType(ConnectType connectType) {
            to.connectType = connectType;
            return this;
        }

        public Builder setConnectSourceType(ConnectSourceType connectSourceType) {
            to.connectSourceType = connectSourceType;
            return this;
        }

        public Builder setUserTO(UserTO userTO) {
            to.userTO = userTO;
            return this;
        }

        public Builder setAutoLogin(boolean autoLogin) {
            to.autoLogin = autoLogin;
            return this;
        }

        public Builder setLoginReqTO(LoginReqTO loginReqTO) {
            to.loginReqTO = loginReqTO;
            return this;
        }

        public Builder setLoginMethod(LoginMethod loginMethod) {
            to.loginMethod = loginMethod;
            return this;
        }

        public Builder setFirstLogin(boolean firstLogin) {
            to.firstLogin = firstLogin;
            return this;
        }

        public ConnectReqTO build() {
            // Returns that same instance, so calling a setter after build still changes the built
            // object, and a second build returns the same object.
            return to;
        }
    }
}
