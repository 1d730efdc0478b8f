/*
 * First error step of the RMS login chain. It keeps the presenter, post map and login info and
 * returns the Observable from the presenter's handleRmsError, which hides loading before
 * BaseErrorHandler decides how to continue.
 */
package com.meituan.epassport.libcore.modules.login;

import com.meituan.epassport.modules.login.model.AccountLoginInfo;

import java.util.Map;

import rx.functions.Func1;

public final class AccountRmsErrorFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private final AccountLoginInfo info;

    private AccountRmsErrorFunc(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        this.presenter = presenter;
        this.params = params;
        this.info = info;
    }

    public static Func1 create(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new AccountRmsErrorFunc(presenter, params, info);
    }

    private static Func1 newInstance(LoginPresenterImpl presenter, Map params, AccountLoginInfo info) {
        return new AccountRmsErrorFunc(presenter, params, info);
    }

    /**
     * Calls handleRmsError directly instead of through a static bridge, because that method is
     * package-visible and not private.
     */
    @Override
    public Object call(Object throwable) {
        return presenter.handleRmsError(this.params, this.info, (Throwable) throwable);
    }
}
