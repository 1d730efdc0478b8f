/*
 * Holds the presenter and the login info captured by create. Each call hands that info, with the
 * call's argument cast to a Map, to presenter.retryAccountLogin. Unlike the merging retries, it
 * keeps no post map of its own.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Action1;

/**
 * Retry of the account login with the map the error handler passes.
 */
public final class AccountLoginRetryAction implements Action1 {

    private final LoginPresenterImpl presenter;

    private final AccountLoginInfo info;

    private AccountLoginRetryAction(LoginPresenterImpl presenter, AccountLoginInfo info) {
        this.presenter = presenter;
        this.info = info;
    }

    public static Action1 create(LoginPresenterImpl presenter, AccountLoginInfo info) {
        return new AccountLoginRetryAction(presenter, info);
    }

    @Override
    public void call(Object postMap) {
        presenter.retryAccountLogin(info, (Map) postMap);
    }
}
