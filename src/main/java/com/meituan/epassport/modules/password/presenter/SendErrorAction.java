/*
 * Routes an SMS-send failure to SmsCodePresenter.handleSendFailure, which hides progress and
 * passes the throwable to the view's onSendSmsFailure.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action1;

public final class SendErrorAction implements Action1 {
    private final SmsCodePresenter presenter;

    private SendErrorAction(SmsCodePresenter p) {
        presenter = p;
    }


    public static Action1 of(SmsCodePresenter p) {
        return new SendErrorAction(p);
    }


    @Override
    public void call(Object error) {
        presenter.handleSendFailure((Throwable) error);
    }

}
