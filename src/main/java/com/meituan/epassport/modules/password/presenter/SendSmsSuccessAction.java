/*
 * Routes the phone-verification response to SmsCodePresenter.handleSendResponse, which reads
 * SmsCodeVerifyResult data, saves its token into the request parameters and reports success.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class SendSmsSuccessAction implements Action1 {
  private final SmsCodePresenter presenter;

  private SendSmsSuccessAction(SmsCodePresenter p) {
    presenter = p;
  }


  public static Action1 of(SmsCodePresenter p) {
    return new SendSmsSuccessAction(p);
  }


  @Override
  @SuppressWarnings("unchecked")
  public void call(Object response) {
    presenter.handleSendResponse((BizApiResponse) response);
  }

}
