/*
 * 替身（stand-in for the maker's IM (xm) SDK）：登录连接的事件监听——收到的数据、连接变化、状态、登录状态变化、
 * 登录结果，以及连接超时。替身的 LoginManager 连不上 IM 服务，这些事件不会到来。
 */
package com.sankuai.xm.login.manager;

import com.sankuai.xm.login.beans.LoginMessage;

public interface ConnectionListener {

    void onData(int type, byte[] payload);

    void onConnectChanged(boolean isConnected);

    void onStatus(int status);

    void onLoginStateChanged(long uid, int state);

    void onLoginMessage(LoginMessage message);

    /**
     * 连接超时；不关心的监听者不必实现
     */
    default void onConnectTimeout(int code) {
    }
}
