/*
 * Stateless singleton hook that the fetchConfig chain calls with each successful response, passing
 * it to ConfigLoader.onConfigResponse for debug logging.
 */
package com.sankuai.erp.waiter.ng.config;

import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import rx.functions.Action1;

public final class ConfigResponseAction implements Action1<ConfigRespThrift> {

  public static final Action1<ConfigRespThrift> INSTANCE = new ConfigResponseAction();

  @Override
  public void call(ConfigRespThrift configRespThrift) {
    ConfigLoader.onConfigResponse(configRespThrift);
  }
}
