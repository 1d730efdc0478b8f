package com.meituan.epassport.modules.password.presenter;

import rx.functions.Action0;

/**
 * Sets progress to a fixed flag; false hides progress, as on the resend after verification.
 */
public final class PasswordShowLoadingAction implements Action0 {
  private final SendPasswordSmsPresenter presenter;
  private final boolean loading;

  private PasswordShowLoadingAction(SendPasswordSmsPresenter p, boolean z) {
    presenter = p;
    loading = z;
  }


  public static Action0 of(SendPasswordSmsPresenter p, boolean z) {
    return new PasswordShowLoadingAction(p, z);
  }


  @Override
  public void call() {
    presenter.setLoading(loading);
  }

}
