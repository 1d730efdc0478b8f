package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

/**
 * Hands the verify response to handleVerifySuccess; response must be a BizApiResponse or null.
 */
public final class VerifySuccessAction implements Action1 {
  private final SmsCodePresenter presenter;

  private VerifySuccessAction(SmsCodePresenter p) {
    presenter = p;
  }


  public static Action1 of(SmsCodePresenter p) {
    return new VerifySuccessAction(p);
  }


  @Override
  @SuppressWarnings("unchecked")
  public void call(Object response) {
    presenter.handleVerifySuccess((BizApiResponse) response);
  }

}
