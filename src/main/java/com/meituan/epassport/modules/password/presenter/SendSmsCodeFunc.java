/*
 * Func2 given to ResponseTransformer.create that forwards the channel name and code to
 * SmsCodePresenter.buildSendSmsObservable, which records them on AccountParams and returns the
 * send request.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Func2;

public final class SendSmsCodeFunc implements Func2 {
    private final SmsCodePresenter presenter;

    private SendSmsCodeFunc(SmsCodePresenter p) {
        presenter = p;
    }


    public static Func2 of(SmsCodePresenter p) {
        return new SendSmsCodeFunc(p);
    }


    @Override
    @SuppressWarnings("unchecked")
    public Object call(Object channelName, Object channelCode) {
        return presenter.buildSendSmsObservable((String) channelName, (String) channelCode);
    }

}
