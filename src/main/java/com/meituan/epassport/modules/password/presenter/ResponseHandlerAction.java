package com.meituan.epassport.modules.password.presenter;

import com.meituan.epassport.network.model.BizApiResponse;

import rx.functions.Action1;

/**
 * Hands the response to OrderPriceCalculator.handleResponse; response must be a BizApiResponse or null.
 */
public final class ResponseHandlerAction implements Action1 {
  /**
   * The presenter that every call is forwarded to, fixed at construction.
   */
  private final OrderPriceCalculator presenter;

  private ResponseHandlerAction(OrderPriceCalculator p) {
    presenter = p;
  }


  /**
   * The only way to build an instance, since the constructor is private.
   */
  public static Action1 of(OrderPriceCalculator p) {
    return new ResponseHandlerAction(p);
  }


  @Override
  @SuppressWarnings("unchecked")
  public void call(Object response) {
    // A response of any other type throws ClassCastException here, and null reaches handleResponse
    // unchanged.
    presenter.handleResponse((BizApiResponse) response);
  }

}
