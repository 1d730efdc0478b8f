/*
 * Action0 for the SMS-code check chain that calls SmsCodePresenter.startLoading, which shows the
 * view's progress indicator.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action0;

public final class VerifyLoadingAction implements Action0 {
  private final SmsCodePresenter presenter;

  private VerifyLoadingAction(SmsCodePresenter p) {
    presenter = p;
  }


  public static Action0 of(SmsCodePresenter p) {
    return new VerifyLoadingAction(p);
  }


  @Override
  public void call() {
    presenter.startLoading();
  }

}
