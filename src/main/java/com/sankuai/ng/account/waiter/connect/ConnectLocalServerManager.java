/*
 * Process-wide singleton that holds the inputs for the next local-server connection. Callers chain
 * the setters for source, user, login request and auto-login, then call connectLocalServer or
 * connectForResult. Those calls drop any cached request and open ConnectLocalServerActivity. The
 * activity reads the request through getConnectReq and reports whether it is alive through the
 * connecting flag. The logOut flag is shared state that the activity sets before each bus-driven
 * reconnect.
 */
package com.sankuai.ng.account.waiter.connect;

import android.app.Activity;
import android.content.Context;

import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.to.ConnectReqTO;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主要管理了 链接的 发起来源、入参、是否在连接中
 */
public class ConnectLocalServerManager {
    /**
     * Set only by setConnectReqTO, for example when the activity restores its saved request. While
     * non-null, getConnectReq returns it as it is.
     */
    private ConnectReqTO connectReqTO;
    private ConnectSourceType connectSourceType;
    private UserTO userTO;
    private LoginReqTO loginReqTO;
    private boolean autoLogin;
    /**
     * True from ConnectLocalServerActivity.initView until its onDestroy.
     */
    private AtomicBoolean connecting = new AtomicBoolean(false);
    private AtomicBoolean logOut = new AtomicBoolean(false);
    private static final String TAG = "ConnectLocalServerManager";

    private ConnectLocalServerManager() {
    }

    /**
     * Holder-class idiom: the JVM creates the instance once, when getInstance first touches the
     * holder.
     */
    private static class InstanceHolder {
        private static final ConnectLocalServerManager INSTANCE = new ConnectLocalServerManager();
    }

    public static ConnectLocalServerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A built request is not cached, so each call builds a new one from the current fields.
     * Without a loginReqTO the defaults are a null login method, firstLogin true and connect type
     * UNKNOWN. isOnline maps null to UNKNOWN, TRUE to ONLINE and FALSE to OFFLINE.
     */
    public ConnectReqTO getConnectReq() {
        if (connectReqTO != null) {
            return connectReqTO;
        }

        if (connectSourceType == null) {
            // The default is written back into the field. After this call, connectLocalServer and
            // connectForResult no longer stop at their null-source check.
            connectSourceType = ConnectSourceType.LOGIN_INIT;
        }

        LoginMethod loginMethod = null;
        boolean isFirstLogin = true;
        ConnectType connectType = ConnectType.UNKNOWN;

        if (loginReqTO != null) {
            loginMethod = loginReqTO.getLoginMethod();
            isFirstLogin = loginReqTO.isFirstLogin();
            connectType = loginReqTO.isOnline() == null ? ConnectType.UNKNOWN : (loginReqTO.isOnline() ? ConnectType.ONLINE : ConnectType.OFFLINE);
        }

        return ConnectReqTO.builder()
                .setConnectType(connectType)
                .setConnectSourceType(connectSourceType)
                .setUserTO(userTO)
                .setAutoLogin(autoLogin)
                .setLoginReqTO(loginReqTO)
                .setLoginMethod(loginMethod)
                .setFirstLogin(isFirstLogin)
                .build();
    }

    /**
     * 直接设置 ConnectReqTO
     */
    public ConnectLocalServerManager setConnectReqTO(ConnectReqTO connectReqTO) {
        this.connectReqTO = connectReqTO;
        return this;
    }

    /**
     * 链接发起来源
     */
    public ConnectLocalServerManager setConnectSourceType(ConnectSourceType connectSourceType) {
        this.connectSourceType = connectSourceType;
        return this;
    }

    /**
     * 设置 LoginReqTO
     */
    public ConnectLocalServerManager setLoginReqTO(LoginReqTO loginReqTO) {
        this.loginReqTO = loginReqTO;
        return this;
    }

    /**
     * 是否自动登录
     */
    public ConnectLocalServerManager setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        return this;
    }


    /**
     * 设置要链接的 UserTO
     */
    public ConnectLocalServerManager setUserTO(UserTO userTO) {
        this.userTO = userTO;
        return this;
    }

    public void connectLocalServer(Context context) {
        // Without a source type nothing is launched and only a log line is written.
        if (connectSourceType == null) {
            Logger2.info(TAG, "connectLocalServer mConnectSourceType = null");
            return;
        }
        // The connecting flag is only logged here; the launch still goes ahead.
        if (connecting.get()) {
            Logger2.info(TAG, "正在更新中");
        }
        // Dropping the cached request makes the activity build a request from the fields set just
        // before this call, not reuse a previously restored one.
        connectReqTO = null;
        Logger2.info(TAG, "connectLocalServer");
        ConnectLocalServerActivity.show(context);

    }

    public void connectForResult(Activity activity) {
        // Same precondition as connectLocalServer: a missing source type stops the launch.
        if (connectSourceType == null) {
            Logger2.info(TAG, "startActivityForResult mConnectSourceType = null");
            return;
        }
        if (connecting.get()) {
            Logger2.info(TAG, "正在更新中");
        }
        // Cleared for the same reason as in connectLocalServer, so a request restored earlier does
        // not override the new inputs.
        connectReqTO = null;
        Logger2.info(TAG, "startActivityForResult");
        ConnectLocalServerActivity.startActivityForResult(activity);
    }


    public boolean isConnect() {
        Logger2.info(TAG, "getIsConnect : " + connecting.get());
        return connecting.get();
    }

    public ConnectLocalServerManager setConnecting(boolean connecting) {
        Logger2.info(TAG, "setIsConnect : " + connecting);
        this.connecting.set(connecting);
        return this;
    }

    public boolean isLogOut() {
        return this.logOut.get();
    }

    /**
     * Called by ConnectLocalServerActivity: false at start and on IP change, true on force-off.
     */
    public void setLogOut(boolean logOut) {
        this.logOut.set(logOut);
    }
}
