/*
 * Stateless RxJava error callback that forwards config fetch failures to
 * ConfigLoader.onConfigError for logging.
 */
package com.sankuai.erp.waiter.ng.config;

import rx.functions.Action1;

public final class ConfigErrorAction implements Action1<Throwable> {

  public static final Action1<Throwable> INSTANCE = new ConfigErrorAction();

  @Override
  public void call(Throwable throwable) {
    ConfigLoader.onConfigError(throwable);
  }
}
