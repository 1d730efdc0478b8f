/*
 * Success hook at the end of the fetchConfig chain; clears ConfigLoader's loading flag through
 * onLoadDone.
 */
package com.sankuai.erp.waiter.ng.config;

import rx.functions.Action1;

public final class LoadDoneAction implements Action1<Boolean> {

  public static final Action1<Boolean> INSTANCE = new LoadDoneAction();

  @Override
  public void call(Boolean aBoolean) {
    ConfigLoader.onLoadDone(aBoolean);
  }
}
