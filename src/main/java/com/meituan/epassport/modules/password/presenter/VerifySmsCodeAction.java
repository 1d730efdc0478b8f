/*
 * Action0 that calls OrderPriceCalculator.onRequestStart each time it runs and holds no other
 * state.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action0;

public final class VerifySmsCodeAction implements Action0 {
  private final OrderPriceCalculator presenter;

  private VerifySmsCodeAction(OrderPriceCalculator p) {
    presenter = p;
  }


  public static Action0 of(OrderPriceCalculator p) {
    return new VerifySmsCodeAction(p);
  }


  @Override
  public void call() {
    presenter.onRequestStart();
  }

}
