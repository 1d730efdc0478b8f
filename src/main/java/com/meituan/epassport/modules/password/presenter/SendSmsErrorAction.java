/*
 * Routes a phone-verification failure to SmsCodePresenter.handleSendError, which hides progress
 * and calls the view's onVerifyFailure.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action1;

public final class SendSmsErrorAction implements Action1 {
  private final SmsCodePresenter presenter;

  private SendSmsErrorAction(SmsCodePresenter p) {
    presenter = p;
  }


  public static Action1 of(SmsCodePresenter p) {
    return new SendSmsErrorAction(p);
  }


  @Override
  public void call(Object error) {
    presenter.handleSendError((Throwable) error);
  }

}
