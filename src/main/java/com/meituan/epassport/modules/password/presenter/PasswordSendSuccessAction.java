/*
 * Routes the password SMS response to SendPasswordSmsPresenter.handlePasswordSendSuccess, where
 * the view hears of success only when the PhoneResult data has result 1.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

public final class PasswordSendSuccessAction implements Action1 {
  private final SendPasswordSmsPresenter presenter;

  private PasswordSendSuccessAction(SendPasswordSmsPresenter p) {
    presenter = p;
  }


  public static Action1 of(SendPasswordSmsPresenter p) {
    return new PasswordSendSuccessAction(p);
  }


  @Override
  @SuppressWarnings("unchecked")
  public void call(Object response) {
    // A null response only hides the progress indicator.
    presenter.handlePasswordSendSuccess((BizApiResponse) response);
  }

}
