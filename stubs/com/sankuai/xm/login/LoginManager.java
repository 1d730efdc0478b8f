/*
 * 替身（stand-in for the maker's IM (xm) SDK login）：IM 服务在这里接不到，连接请求不会成功，
 * 登录状态一直是未连接（0；已登录为 4）。
 */
package com.sankuai.xm.login;

public final class LoginManager {

    public static final int STATE_DISCONNECTED = 0;

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public int getLoginState() {
        return STATE_DISCONNECTED;
    }

    public void connect(String appUserId, String token) {
    }

    public void logout() {
    }
}
