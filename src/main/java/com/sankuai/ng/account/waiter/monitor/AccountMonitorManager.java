/*
 * 一次登录的监控信息：自动或手动登录开始时记下登录请求并生成这次登录的业务 id，进首页时带上它
 */
package com.sankuai.ng.account.waiter.monitor;

import com.sankuai.ng.account.waiter.to.LoginReqTO;

import java.util.UUID;

public final class AccountMonitorManager {

    /**
     * Created eagerly at class load and shared process-wide, so every caller reads and writes the
     * same login request and business id.
     */
    private static final AccountMonitorManager INSTANCE = new AccountMonitorManager();

    /**
     * Volatile, so a request stored on the login thread is visible to a later read on another
     * thread, such as when the home page starts.
     */
    private volatile LoginReqTO loginReq;
    private volatile String bizId;

    private AccountMonitorManager() {
    }

    public static AccountMonitorManager getInstance() {
        return INSTANCE;
    }

    public void setLoginReqTO(LoginReqTO loginReqTO) {
        this.loginReq = loginReqTO;
        // A new random UUID is made on every call, even for the same request object, so the id
        // read on the home page belongs to whichever login started last.
        this.bizId = UUID.randomUUID().toString();
    }

    public LoginReqTO getLoginReq() {
        return loginReq;
    }

    public String getBizId() {
        return bizId;
    }

    /**
     * AccountMonitor 记下的设备 id，没有时为 null
     */
    public String getDeviceId() {
        return AccountMonitor.getDeviceId();
    }
}
