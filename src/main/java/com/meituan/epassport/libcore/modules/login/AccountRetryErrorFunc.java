/*
 * Second error step of the account-login chain. It keeps the presenter, post map and login info,
 * and on each error returns the Observable built by the presenter's retrieve-error handler, which
 * calls BaseErrorHandler.handleErrorWithParams with a retry action bound to the same map and info.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Func1;

public final class AccountRetryErrorFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private final AccountLoginInfo info;

    private AccountRetryErrorFunc(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        this.presenter = presenter;
        this.params = params;
        this.info = info;
    }

    public static Func1 create(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new AccountRetryErrorFunc(presenter, params, info);
    }

    private static Func1 newInstance(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new AccountRetryErrorFunc(presenter, params, info);
    }

    /**
     * Because it comes after the first onErrorResumeNext, it only sees errors from the Observable
     * that the first handler returned.
     */
    @Override
    public Object call(Object throwable) {
        return LoginPresenterImpl.callHandleRetrieveError(presenter, this.params, this.info, (Throwable) throwable);
    }
}
