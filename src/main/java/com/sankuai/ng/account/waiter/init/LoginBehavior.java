/*
 * Default LoginBehaviorListener, built lazily by AccountComponent.getLoginBehavior. Each callback
 * posts one event on RxBus and logs it. AccountStatusEvent gets 1 on login success, 2 on unbind, 3
 * on logout and 4 on account change. A manual reconnect posts a separate ReConnectSuccessEvent,
 * and onInit posts nothing.
 */
package com.sankuai.ng.account.waiter.init;

import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.account.common.event.ReConnectSuccessEvent;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.rxbus.RxBus;

/**
 * 登录行为，在登录流程中派发账号状态事件：
 * 1.登录成功
 * 2.解绑成功
 * 3.退出登录
 * 4.更换账号
 * 5.重新连接成功
 */
public class LoginBehavior implements LoginBehaviorListener {

    private static final String TAG = "AccountLoginBehavior";

    public LoginBehavior() {
    }


    /**
     * 登录成功后操作
     */
    @Override
    public void onLoginSuccess() {
        AccountStatusEvent statusEvent = new AccountStatusEvent(1);
        RxBus.getInstance().post(statusEvent);
        Logger2.info(TAG, "loginSuccess");
    }

    /**
     * 解绑成功后操作
     */
    @Override
    public void onUnBindSuccess() {
        AccountStatusEvent statusEvent = new AccountStatusEvent(2);
        RxBus.getInstance().post(statusEvent);
        Logger2.info(TAG, "unBindSuccess");
    }

    /**
     * 退出登录操作
     */
    @Override
    public void onLogout() {
        // Only the logout path also clears ShopInfoManager's login flag, and it does so before
        // posting, so event 3 is sent with the flag already false.
        ShopInfoManager.getInstance().setLogin(false);
        AccountStatusEvent statusEvent = new AccountStatusEvent(3);
        RxBus.getInstance().post(statusEvent);
        Logger2.info(TAG, "logout");
    }

    /**
     * Posts no event and logs nothing.
     */
    @Override
    public void onInit() {
    }

    /**
     * 更换账号操作
     */
    @Override
    public void onChangeAccount() {
        AccountStatusEvent statusEvent = new AccountStatusEvent(4);
        RxBus.getInstance().post(statusEvent);
        Logger2.info(TAG, "changeAccount");
    }

    /**
     * 手动重连成功
     */
    @Override
    public void onReconnectSuccess() {
        ReConnectSuccessEvent reConnectSuccessEvent = new ReConnectSuccessEvent();
        RxBus.getInstance().post(reConnectSuccessEvent);
        Logger2.info(TAG, "reConnectSuccess");
    }

}
