/*
 * First step of the fetchConfig chain. It keeps the force flag given at construction and returns
 * the network Observable from ConfigLoader.fetchConfigSince for the seed value it receives.
 */
package com.sankuai.erp.waiter.ng.config;

import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import rx.Observable;
import rx.functions.Func1;

public final class ForceRefreshFunc implements Func1<Boolean, Observable<ConfigRespThrift>> {
  
  private final boolean forceRefresh;
  
  
  public ForceRefreshFunc(boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
  }
  
  
  @Override
  public Observable<ConfigRespThrift> call(Boolean aBoolean) {
    return ConfigLoader.fetchConfigSince(forceRefresh, aBoolean);
  }
  
}
