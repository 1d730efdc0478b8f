/*
 * Map step of the fetchConfig chain. It stores each response in ConfigCenter2 through
 * ConfigLoader.saveConfig and emits that method's true result downstream.
 */
package com.sankuai.erp.waiter.ng.config;

import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import rx.functions.Func1;

public final class SaveConfigFunc implements Func1<ConfigRespThrift, Boolean> {

  public static final Func1<ConfigRespThrift, Boolean> INSTANCE = new SaveConfigFunc();

  @Override
  public Boolean call(ConfigRespThrift configRespThrift) {
    return ConfigLoader.saveConfig(configRespThrift);
  }
}
