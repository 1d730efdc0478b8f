/*
 * Picks the app code from the environment: BETA, TEST and DEV get "NGPOS", and every other
 * environment keeps the default "ng-pos".
 */
package com.sankuai.ng.business.browser.sdk.service;

import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvManager;

/**
 * 描述：appcode获取辅助类
 *
 */
public final class AppCodeUtils {

  private AppCodeUtils() {

  }

  public static String getAppCode() {
    AppEnv env = EnvManager.getInstance().getEnvConfig().appEnv;
    String code = "ng-pos";
    switch (env) {
      case BETA:
      case TEST:
      case DEV:
        code = "NGPOS";
        break;
      default:
        break;
    }
    return code;
  }
}
