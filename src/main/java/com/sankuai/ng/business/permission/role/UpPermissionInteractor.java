/*
 * Logs in through the account module that the service locator provides, by account and password or
 * by fetching the user of type 3. Each login call looks the module up again and stores it, so a
 * later logout reaches the same module. When the module is missing, the call only logs a warning
 * and returns the exception wrapped by ai.a.
 */
package com.sankuai.ng.business.permission.role;

import com.sankuai.ng.account.common.bean.User;
import com.sankuai.ng.account.common.interfaces.AccountModule;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;

import io.reactivex.ai;

/**
 * UpPermissionInteractor
 */
class UpPermissionInteractor implements PermissionContract.PermissionLoginContract {

    private static final String TAG = "UpPermissionInteractor";

    /**
     * Set only by login or loginForUpgrade, so it stays null until one of them has run.
     */
    private AccountModule accountLoginModule;

    @Override
    public ai<User> login(String account, String password) {
        accountLoginModule = ServiceLocator.getService(AccountModule.class);
        if (accountLoginModule != null) {
            return accountLoginModule.loginByAccount(account, password);
        } else {
            Logger2.warn(TAG, "mAccountLoginModule == null");
            return ai.a(new Exception("登录接口异常"));
        }
    }

    @Override
    public ai<User> loginForUpgrade() {
        accountLoginModule = ServiceLocator.getService(AccountModule.class);
        if (accountLoginModule != null) {
            return accountLoginModule.getUserByType(3);
        } else {
            Logger2.warn(TAG, "mAccountLoginModule == null");
            return ai.a(new Exception("登录接口异常"));
        }
    }

    @Override
    public void logout() {
        // If no login call has run, or the last lookup found no module, logout does nothing.
        if (accountLoginModule != null) {
            accountLoginModule.logout();
        }
    }
}
