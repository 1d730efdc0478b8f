/*
 * 替身（stand-in）：旧版登录中心 SDK 的手机验证码登录请求（国家码、手机号、短信验证码、是否外卖登录），
 * createPostMap 给出提交的表单参数。
 */
package com.meituan.epassport.modules.login.model;

import java.util.HashMap;
import java.util.Map;

public class MobileLoginInfo {

    private int interCode;
    private String mobile;
    private String smsCode;
    private boolean waimaiLogin;

    public static MobileLoginInfo createMobile(int interCode, String mobile, String smsCode, boolean waimaiLogin) {
        MobileLoginInfo info = new MobileLoginInfo();
        info.interCode = interCode;
        info.mobile = mobile;
        info.smsCode = smsCode;
        info.waimaiLogin = waimaiLogin;
        return info;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        map.put("intercode", String.valueOf(interCode));
        map.put("mobile", mobile);
        map.put("smscode", smsCode);
        if (waimaiLogin) {
            map.put("isWaiMaiLogin", "1");
        }
        return map;
    }
}
