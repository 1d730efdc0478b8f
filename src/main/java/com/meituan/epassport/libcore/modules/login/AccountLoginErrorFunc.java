/*
 * Turns an error from the account-login request into a replacement stream. At creation it keeps
 * the presenter, the request's post map and the login info. On each error it passes them, with the
 * throwable, to the presenter's account-login error handler and returns that handler's Observable,
 * so that the chain continues from it.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Func1;

public final class AccountLoginErrorFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private final AccountLoginInfo info;

    private AccountLoginErrorFunc(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        this.presenter = presenter;
        this.params = params;
        this.info = info;
    }

    public static Func1 create(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new AccountLoginErrorFunc(presenter, params, info);
    }

    private static Func1 newInstance(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new AccountLoginErrorFunc(presenter, params, info);
    }

    /**
     * This is the first onErrorResumeNext in the account chain, so the returned value must be an
     * Observable; the cast to Throwable assumes that only errors arrive here.
     */
    @Override
    public Object call(Object throwable) {
        return LoginPresenterImpl.callHandleAccountLoginError(presenter, this.params, this.info, (Throwable) throwable);
    }
}
