/*
 * Wraps SendPasswordSmsPresenter.handleServerError as an Rx Func1 for the password SMS chain.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Func1;

public final class PasswordErrorFunc implements Func1 {
  private final SendPasswordSmsPresenter presenter;

  private PasswordErrorFunc(SendPasswordSmsPresenter p) {
    presenter = p;
  }


  public static Func1 of(SendPasswordSmsPresenter p) {
    return new PasswordErrorFunc(p);
  }


  @Override
  @SuppressWarnings("unchecked")
  public Object call(Object error) {
    // The returned Observable always errors, with this throwable or with an exception thrown by
    // ServerErrorHelper.handle.
    return presenter.handleServerError((Throwable) error);
  }

}
