/*
 * 替身（stand-in for the sign-in SDK's find-password module）：短信验证通过后，手机号绑定的帐号列表；
 * 每个帐号带登录名、可登录的业务来源与重置密码用的 ticket
 */
package com.meituan.epassport.manage.forgot.model;

import java.util.ArrayList;
import java.util.List;

public class AccInfo {

    private List<Account> list = new ArrayList<>();

    public List<Account> getList() {
        return list;
    }

    public static class Account {
        public String login;
        public String ticket;
        public List<String> bgSources;
    }
}
