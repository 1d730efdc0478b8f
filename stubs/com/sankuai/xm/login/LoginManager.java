/*
 * 替身（stand-in for the maker's IM (xm) SDK login）：IM 服务在这里接不到，连接请求不会成功，
 * 登录状态一直是未连接（0；已登录为 4），没有当前账号；登记的连接监听收不到事件。
 */
package com.sankuai.xm.login;

import android.content.Context;

import com.sankuai.xm.base.AccountInfo;
import com.sankuai.xm.login.manager.ConnectionListener;
import com.sankuai.xm.network.setting.EnvType;

public final class LoginManager {

    public static final int STATE_DISCONNECTED = 0;

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * 以应用 id 和环境初始化 IM 通道；替身不连任何服务
     */
    public void init(Context context, short appId, EnvType env) {
    }

    public int getLoginState() {
        return STATE_DISCONNECTED;
    }

    public void connect(String appUserId, String token) {
    }

    public void logout() {
    }

    public void addConnectionListener(ConnectionListener listener) {
    }

    public boolean isLogin() {
        return false;
    }

    public AccountInfo getAccountInfo() {
        return null;
    }
}
