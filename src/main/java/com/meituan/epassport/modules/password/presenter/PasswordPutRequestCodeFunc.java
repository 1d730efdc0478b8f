/*
 * Verify callback for SendPasswordSmsPresenter that passes the two codes to putRequestCodes, which
 * stores them and resends with showLoading false.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Func2;

public final class PasswordPutRequestCodeFunc implements Func2 {
  private final SendPasswordSmsPresenter presenter;

  private PasswordPutRequestCodeFunc(SendPasswordSmsPresenter p) {
    presenter = p;
  }


  public static Func2 of(SendPasswordSmsPresenter p) {
    return new PasswordPutRequestCodeFunc(p);
  }


  @Override
  @SuppressWarnings("unchecked")
  public Object call(Object requestCode, Object responseCode) {
    // Both arguments must be Strings or null, and the result is always null.
    return presenter.putRequestCodes((String) requestCode, (String) responseCode);
  }

}
