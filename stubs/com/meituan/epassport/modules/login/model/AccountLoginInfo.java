/*
 * 替身（stand-in）：旧版登录中心 SDK 的帐号登录请求（帐号、密码、图形验证码、session、是否信任设备、是否外卖登录），
 * createPostMap 给出提交的表单参数。
 */
package com.meituan.epassport.modules.login.model;

import java.util.HashMap;
import java.util.Map;

public class AccountLoginInfo {

    private String login;
    private String password;
    private String captcha;
    private String sessionId;
    private int trust;
    private boolean waimaiLogin;

    public static AccountLoginInfo createAccount(String login, String password, String captcha, int trust, boolean waimaiLogin) {
        return createAccount(login, password, captcha, null, trust, waimaiLogin);
    }

    public static AccountLoginInfo createAccount(String login, String password, String captcha, String sessionId, int trust,
            boolean waimaiLogin) {
        AccountLoginInfo info = new AccountLoginInfo();
        info.login = login;
        info.password = password;
        info.captcha = captcha;
        info.sessionId = sessionId;
        info.trust = trust;
        info.waimaiLogin = waimaiLogin;
        return info;
    }

    public String getLogin() {
        return login;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        map.put("login", login);
        map.put("password", password);
        if (captcha != null && !captcha.isEmpty()) {
            map.put("captcha_code", captcha);
        }
        if (sessionId != null) {
            map.put("session_id", sessionId);
        }
        map.put("trust", String.valueOf(trust));
        if (waimaiLogin) {
            map.put("isWaiMaiLogin", "1");
        }
        return map;
    }
}
