/*
 * 替身（stand-in for the maker's IM (xm) SDK）：当前登录的 IM 账号，带应用侧的用户 id。替身从不登录，所以没有它的实例。
 */
package com.sankuai.xm.base;

public class AccountInfo {
    private final String appUserId;

    public AccountInfo(String appUserId) {
        this.appUserId = appUserId;
    }

    public String getAppUserId() {
        return appUserId;
    }
}
