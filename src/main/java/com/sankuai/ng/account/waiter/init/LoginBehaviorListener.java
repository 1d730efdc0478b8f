/*
 * 登录流程各节点的回调：初始化、登录成功、解绑成功、退出登录、更换帐号、手动重连成功
 */
package com.sankuai.ng.account.waiter.init;

/**
 * Six no-argument callbacks, each returning nothing, so an implementer only reacts to a milestone
 * and receives no data with it.
 */
public interface LoginBehaviorListener {

    void onInit();

    void onLoginSuccess();

    void onUnBindSuccess();

    void onLogout();

    void onChangeAccount();

    void onReconnectSuccess();
}
