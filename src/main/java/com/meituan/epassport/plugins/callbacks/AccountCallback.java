/*
 * Account hooks for a user becoming ready, account errors, a sent SMS result and SMS errors. Each
 * default returns false, and a subclass may override any of them.
 */
package com.meituan.epassport.plugins.callbacks;

import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;

public class AccountCallback {

    /**
     * @param user current outside user
     */
    public boolean onUserReady(User user) {
        return false;
    }

    public boolean onAccountError(Throwable throwable) {
        return false;
    }

    public boolean onSmsSent(SendSmsResult sendSmsResult) {
        return false;
    }

    public boolean onSmsError(Throwable throwable) {
        return false;
    }

}
