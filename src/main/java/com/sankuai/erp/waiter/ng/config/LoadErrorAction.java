/*
 * Final error hook of the fetchConfig chain; clears ConfigLoader's loading flag after any failure,
 * save included.
 */
package com.sankuai.erp.waiter.ng.config;

import rx.functions.Action1;

public final class LoadErrorAction implements Action1<Throwable> {

  public static final Action1<Throwable> INSTANCE = new LoadErrorAction();

  @Override
  public void call(Throwable throwable) {
    ConfigLoader.onLoadError(throwable);
  }
}
