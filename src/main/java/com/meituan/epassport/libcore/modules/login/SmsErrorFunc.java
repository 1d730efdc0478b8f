/*
 * Error step of the SMS request chain. It keeps the presenter and post map, and on each error
 * returns the Observable from handleSmsError, which hides loading and lets BaseErrorHandler
 * continue with an SMS retry action.
 */
package com.meituan.epassport.libcore.modules.login;

import java.util.Map;

import rx.functions.Func1;

public final class SmsErrorFunc implements Func1 {

    private final LoginPresenterImpl presenter;

    private final Map params;

    private SmsErrorFunc(LoginPresenterImpl presenter, Map params) {
        this.presenter = presenter;
        this.params = params;
    }

    public static Func1 create(LoginPresenterImpl presenter, Map params) {
        return new SmsErrorFunc(presenter, params);
    }

    private static Func1 newInstance(LoginPresenterImpl presenter, Map params) {
        return new SmsErrorFunc(presenter, params);
    }

    /**
     * The returned Observable replaces the failed stream.
     */
    @Override
    public Object call(Object throwable) {
        return LoginPresenterImpl.callHandleSmsError(presenter, this.params, (Throwable) throwable);
    }
}
