/*
 * Contract exposing a single auto-login flag, looked up by AUTO_LOGIN_SERVICE_KEY.
 */
package com.sankuai.ng.business.setting.com.interfaces.autologin;

public interface ISettingAutoLoginService {

    String AUTO_LOGIN_SERVICE_KEY = "SETTING_AUTO_LOGIN_CONFIG_SERVICE";

    boolean isAutoLoginEnabled();
}
