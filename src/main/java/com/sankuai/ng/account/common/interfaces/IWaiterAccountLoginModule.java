/*
 * 服务员登录入口：jumpToLogin 按是否自动登录走自动连接本地服务或手动登录页；reConnect 以已保存的登录信息重连本地服务
 */
package com.sankuai.ng.account.common.interfaces;

public interface IWaiterAccountLoginModule {

    void jumpToLogin();

    /**
     * Takes no arguments; it uses the saved login information.
     */
    void reConnect();
}
