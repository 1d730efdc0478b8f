/*
 * Error step of the mobile-login chain, despite its name. It keeps the presenter and post map, and
 * on each error returns the Observable from handleMobileError, which hides loading and lets
 * BaseErrorHandler continue with a mobile retry action.
 */
package com.meituan.epassport.libcore.modules.login;

import java.util.Map;

import rx.functions.Func1;

public final class RmsRetryErrorFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private RmsRetryErrorFunc(LoginPresenterImpl presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    public static Func1 create(LoginPresenterImpl presenter, Map params) {
        return new RmsRetryErrorFunc(presenter, params);
    }

    private static Func1 newInstance(LoginPresenterImpl presenter, Map params) {
        return new RmsRetryErrorFunc(presenter, params);
    }

    /**
     * Casts to Throwable because onErrorResumeNext only passes errors here.
     */
    @Override
    public Object call(Object throwable) {
        return LoginPresenterImpl.callHandleMobileError(presenter, this.params, (Throwable) throwable);
    }
}
