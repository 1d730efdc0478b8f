/*
 * 替身（stand-in）：旧版登录中心 SDK 的全局状态：初始化时给的帐号参数（登录回调这里不留）。这里不是 ERP 帐号体系。
 */
package com.meituan.epassport.constants;

public enum AccountGlobal {
    INSTANCE;

    private AccountParams accountParams;

    public AccountParams getAccountParams() {
        return accountParams;
    }

    public boolean isERP() {
        return false;
    }

    public void resetLoginCallback(Object loginCallback) {
    }
}
