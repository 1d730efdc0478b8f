package com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.impl;

import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.OfflineAccount;
import com.sankuai.sjst.ecom.epassport.rms.sdk.offline.login.OfflineAccountService;

/**
 * 替身（stand-in）：离线登录 SDK 的登录服务。联网登录成功后保存的离线帐号，离线时按商户号+登录名取出，
 * 密码相同才登录成功；找不到帐号或密码不符都返回 null。
 */
public class LoginServiceImpl {

    private final OfflineAccountService accountService;

    public LoginServiceImpl(OfflineAccountService accountService) {
        this.accountService = accountService;
    }

    public OfflineAccount login(String merchantNo, String login, String password) {
        OfflineAccount account = accountService.query(merchantNo, login);
        if (account == null || account.getPassword() == null || !account.getPassword().equals(password)) {
            return null;
        }
        return account;
    }
}
