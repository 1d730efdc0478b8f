/*
 * Action0 for the SMS-send chain that passes a fixed flag to SmsCodePresenter.setLoading: true for
 * a first send and false for a resend once the verification codes arrive.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action0;

public final class ShowLoadingFlagAction implements Action0 {
    private final SmsCodePresenter presenter;
    private final boolean loading;

    private ShowLoadingFlagAction(SmsCodePresenter p, boolean showLoading) {
        presenter = p;
        loading = showLoading;
    }


    public static Action0 of(SmsCodePresenter p, boolean showLoading) {
        return new ShowLoadingFlagAction(p, showLoading);
    }


    @Override
    public void call() {
        presenter.setLoading(loading);
    }

}
