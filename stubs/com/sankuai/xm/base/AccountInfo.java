/*
 * 替身（stand-in for the maker's IM (xm) SDK）：当前登录的 IM 账号，带应用侧的用户 id。替身从不登录，所以没有它的实例。
 */
package com.sankuai.xm.base;

public class AccountInfo {
    private String appUserId;
    private long uid;

    public String getAppUserId() {
        return appUserId;
    }

    public long getUid() {
        return uid;
    }
}
