/*
 * Verify callback for SmsCodePresenter that passes the two code Strings to putRequestCodes, which
 * stores them in the request parameters and resends with showLoading false.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Func2;

public final class PutRequestCodeFunc implements Func2 {
  private final SmsCodePresenter presenter;

  private PutRequestCodeFunc(SmsCodePresenter p) {
    presenter = p;
  }


  public static Func2 of(SmsCodePresenter p) {
    return new PutRequestCodeFunc(p);
  }


  @Override
  @SuppressWarnings("unchecked")
  public Object call(Object requestCode, Object responseCode) {
    return presenter.putRequestCodes((String) requestCode, (String) responseCode);
  }

}
