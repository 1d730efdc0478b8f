/*
 * 替身（stand-in）：旧版登录中心 SDK 登录成功后给出的用户模型（登录名、访问令牌、业务帐号 id），应用只读这三项；
 * 旧版登录流程还会写回登录名、看弱密码和三项敏感标记（1 = 敏感）。
 */
package com.meituan.epassport.modules.login.model;

import java.io.Serializable;

public class User implements Serializable {

    private String login;

    private String accessToken;

    private int bizAcctId;

    private boolean weakPassword;

    private int contactSensitive;

    private int loginSensitive;

    private int nameSensitive;

    public String getLogin() {
        return login;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getBizAcctId() {
        return bizAcctId;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public boolean isWeakPassword() {
        return weakPassword;
    }

    public int getContactSensitive() {
        return contactSensitive;
    }

    public int getLoginSensitive() {
        return loginSensitive;
    }

    public int getNameSensitive() {
        return nameSensitive;
    }
}
