/*
 * 替身（stand-in）：旧版登录中心 SDK 登录成功后给出的用户模型（登录名、访问令牌、业务帐号 id），应用只读这三项。
 */
package com.meituan.epassport.modules.login.model;

public class User {

    private String login;

    private String accessToken;

    private int bizAcctId;

    public String getLogin() {
        return login;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getBizAcctId() {
        return bizAcctId;
    }
}
