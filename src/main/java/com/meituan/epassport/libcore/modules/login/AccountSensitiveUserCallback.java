package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.User;

import rx.functions.Action1;

/**
 * Called with the user once the sensitive-user dialog of the account chain is done.
 */
public final class AccountSensitiveUserCallback implements Action1 {

    private final LoginPresenterImpl presenter;

    private AccountSensitiveUserCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(LoginPresenterImpl presenter) {
        return new AccountSensitiveUserCallback(presenter);
    }

    @Override
    public void call(Object user) {
        LoginPresenterImpl.callNotifyUserLoginSuccess(presenter, (User) user);
    }
}
