package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action1;

/**
 * Hands an error to OrderPriceCalculator.handleError; error must be a Throwable or null.
 */
public final class ErrorHandlerAction implements Action1 {
  private final OrderPriceCalculator presenter;

  private ErrorHandlerAction(OrderPriceCalculator p) {
    presenter = p;
  }


  public static Action1 of(OrderPriceCalculator p) {
    return new ErrorHandlerAction(p);
  }


  @Override
  public void call(Object error) {
    presenter.handleError((Throwable) error);
  }

}
