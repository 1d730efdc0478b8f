/*
 * Wraps SmsCodePresenter.handleServerError as an Rx Func1 for the SMS-send chain.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Func1;

public final class HandleErrorFunc implements Func1 {
    private final SmsCodePresenter presenter;

    private HandleErrorFunc(SmsCodePresenter p) {
        presenter = p;
    }


    public static Func1 of(SmsCodePresenter p) {
        return new HandleErrorFunc(p);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object weaving) {
        // A non-Throwable argument throws ClassCastException here, while null passes through.
        return presenter.handleServerError((Throwable) weaving);
    }

}
