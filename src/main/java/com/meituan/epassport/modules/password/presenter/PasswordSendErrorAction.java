/*
 * Routes a password SMS failure to SendPasswordSmsPresenter.handlePasswordSendError, which hides
 * progress and hands the throwable to the view.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action1;

public final class PasswordSendErrorAction implements Action1 {
  private final SendPasswordSmsPresenter presenter;

  private PasswordSendErrorAction(SendPasswordSmsPresenter p) {
    presenter = p;
  }


  public static Action1 of(SendPasswordSmsPresenter p) {
    return new PasswordSendErrorAction(p);
  }


  @Override
  public void call(Object error) {
    presenter.handlePasswordSendError((Throwable) error);
  }

}
