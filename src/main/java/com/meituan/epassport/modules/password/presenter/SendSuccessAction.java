/*
 * Routes the SMS-send response to SmsCodePresenter.handleSendSuccess, where onSendSmsSuccess runs
 * only when the PhoneResult data has result 1; otherwise progress is just hidden.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class SendSuccessAction implements Action1 {
    private final SmsCodePresenter presenter;

    private SendSuccessAction(SmsCodePresenter p) {
        presenter = p;
    }


    public static Action1 of(SmsCodePresenter p) {
        return new SendSuccessAction(p);
    }


    @Override
    @SuppressWarnings("unchecked")
    public void call(Object response) {
        presenter.handleSendSuccess((BizApiResponse) response);
    }

}
