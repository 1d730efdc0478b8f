/*
 * 替身（stand-in for the maker's IM (xm) SDK login）：IM 服务在这里接不到，连接请求不会成功，
 * 登录状态一直是未连接（0；已登录为 4），没有当前账号；登记的连接监听收不到事件。
 */
package com.sankuai.xm.login;

import com.sankuai.xm.base.AccountInfo;
import com.sankuai.xm.login.manager.ConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoginManager {

    public static final int STATE_DISCONNECTED = 0;

    private static final LoginManager INSTANCE = new LoginManager();

    private final List<ConnectionListener> listeners = new CopyOnWriteArrayList<>();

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

    public void addConnectionListener(ConnectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isLogin() {
        return false;
    }

    public AccountInfo getAccountInfo() {
        return null;
    }
}
