/*
 * Action0 for the phone-verification chain that calls SmsCodePresenter.showLoading, which turns
 * the view's progress indicator on.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action0;

public final class ShowLoadingAction implements Action0 {
    private final SmsCodePresenter presenter;

    private ShowLoadingAction(SmsCodePresenter p) {
        presenter = p;
    }


    public static Action0 of(SmsCodePresenter p) {
        return new ShowLoadingAction(p);
    }


    @Override
    public void call() {
        presenter.showLoading();
    }

}
