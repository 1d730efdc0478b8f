package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action1;

/**
 * Hands a verify error to handleVerifyError; error must be a Throwable or null.
 */
public final class VerifyErrorAction implements Action1 {
  private final SmsCodePresenter presenter;

  private VerifyErrorAction(SmsCodePresenter p) {
    presenter = p;
  }


  public static Action1 of(SmsCodePresenter p) {
    return new VerifyErrorAction(p);
  }


  @Override
  public void call(Object error) {
    presenter.handleVerifyError((Throwable) error);
  }

}
