/*
 * 连接本地服务的发起来源：登录后首次连接，或断链后的重连
 */
package com.sankuai.ng.account.waiter.connect;

public enum ConnectSourceType {
    LOGIN_INIT,
    RECONNECT
}
