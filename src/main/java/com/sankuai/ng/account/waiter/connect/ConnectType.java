/*
 * 这次连接本地服务前的登录方式：在线、离线或未知
 */
package com.sankuai.ng.account.waiter.connect;

public enum ConnectType {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
