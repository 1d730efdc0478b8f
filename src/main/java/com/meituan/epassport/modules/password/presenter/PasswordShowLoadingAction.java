/*
 * Action0 that passes a fixed flag to SendPasswordSmsPresenter.setLoading: true for the first send
 * and false for a resend after verification.
 */
package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action0;

public final class PasswordShowLoadingAction implements Action0 {
  private final SendPasswordSmsPresenter presenter;
  /**
   * Fixed at construction, so each request chain gets its own instance from of.
   */
  private final boolean loading;

  private PasswordShowLoadingAction(SendPasswordSmsPresenter p, boolean showLoading) {
    presenter = p;
    loading = showLoading;
  }


  public static Action0 of(SendPasswordSmsPresenter p, boolean showLoading) {
    return new PasswordShowLoadingAction(p, showLoading);
  }


  @Override
  public void call() {
    presenter.setLoading(loading);
  }

}
