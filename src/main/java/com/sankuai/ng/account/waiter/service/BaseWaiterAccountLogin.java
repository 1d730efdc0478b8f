/*
 * Starts waiter login by connecting to the local server through ConnectLocalServerManager.
 * jumpToLogin picks auto login when it is enabled. Auto login needs both a saved user and a saved
 * login request and otherwise falls back to the subclass's startManualLogin. Each connect first
 * sets the manager's source type to mark the attempt as a reconnect or an initial login. It then
 * connects with the top activity or, if there is none, the application context.
 */
package com.sankuai.ng.account.waiter.service;

import android.content.Context;

import com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule;
import com.sankuai.ng.account.waiter.connect.ConnectLocalServerManager;
import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.monitor.AccountMonitorManager;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.util.AccountUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

public abstract class BaseWaiterAccountLogin implements IWaiterAccountLoginModule {
    public static final String LOG_TAG = "BaseWaiterAccountLogin";

    @Override
    public void jumpToLogin() {
        boolean autoLogin = AccountUtils.isAutoLogin();
        Logger2.info(LOG_TAG, "jumpToLogin: autoLogin: " + autoLogin);
        if (autoLogin) {
            startAutoLogin();
        } else {
            startManualLogin();
        }
    }

    @Override
    public void reConnect() {
        Logger2.info(LOG_TAG, "reConnect");
        // Unlike startAutoLogin, no user or login request is set here, only the source type before
        // connecting.
        ConnectLocalServerManager.getInstance().setConnectSourceType(ConnectSourceType.RECONNECT);
        Context context = ActivityUtils.getTopActivity();
        if (context == null) {
            context = AppContext.getContext();
        }
        ConnectLocalServerManager.getInstance().connectLocalServer(context);
    }

    /**
     * auto connect with local login data
     */
    public void startAutoLogin() {
        UserTO userTO = AccountUtils.getUserTO();
        // A missing user or a missing login request each fall back to manual login before anything
        // is stored or reported.
        if (userTO == null) {
            startManualLogin();
            return;
        }
        LoginReqTO loginReqTO = AccountUtils.getLoginReqTO();
        if (loginReqTO == null) {
            startManualLogin();
            return;
        }
        Logger2.info(LOG_TAG, "toConnect: " + userTO.toString() + " " + loginReqTO.toString());
        // User and request are stored in the connection manager and the monitor, and the start is
        // reported, all before connecting. This way the connection and monitoring see this
        // attempt's data.
        ConnectLocalServerManager.getInstance().setUserTO(userTO);
        ConnectLocalServerManager.getInstance().setLoginReqTO(loginReqTO);
        AccountMonitorManager.getInstance().setLoginReqTO(loginReqTO);
        AccountMonitor.report(AccountAction.START_AUTO_LOGIN);
        //开始自动登录
        Logger2.info("ConnectedPresenter", "【Login】 ---------------start AutoLogin ---------------- ]");
        ConnectLocalServerManager.getInstance().setAutoLogin(true);
        ConnectLocalServerManager.getInstance().setConnectSourceType(ConnectSourceType.LOGIN_INIT);
        // Falls back to the application context when no activity is on top, so the connection
        // still starts without a visible screen.
        Context context = ActivityUtils.getTopActivity();
        if (context == null) {
            Logger2.info(LOG_TAG, "context == null");
            context = AppContext.getContext();
        }
        ConnectLocalServerManager.getInstance().connectLocalServer(context);
    }

    public abstract void startManualLogin();
}
