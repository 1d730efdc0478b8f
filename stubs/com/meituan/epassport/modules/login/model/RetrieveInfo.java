/*
 * 替身（stand-in）：旧版登录中心 SDK 的发送登录短信请求（国家码、手机号、是否外卖登录），createPostMap 给出提交的
 * 表单参数。
 */
package com.meituan.epassport.modules.login.model;

import java.util.HashMap;
import java.util.Map;

public class RetrieveInfo {

    private int interCode;
    private String mobile;
    private boolean waimaiLogin;

    public static RetrieveInfo createMobile(int interCode, String mobile, boolean waimaiLogin) {
        RetrieveInfo info = new RetrieveInfo();
        info.interCode = interCode;
        info.mobile = mobile;
        info.waimaiLogin = waimaiLogin;
        return info;
    }

    public Map<String, String> createPostMap() {
        Map<String, String> map = new HashMap<>();
        map.put("intercode", String.valueOf(interCode));
        map.put("mobile", mobile);
        if (waimaiLogin) {
            map.put("isWaiMaiLogin", "1");
        }
        return map;
    }
}
