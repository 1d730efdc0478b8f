/*
 * Exposes the AutoLoginManager's auto-login flag as a located service and logs each read.
 */
package com.sankuai.ng.business.setting.services;

import com.sankuai.ng.business.setting.biz.autologin.AutoLoginManager;
import com.sankuai.ng.business.setting.com.interfaces.autologin.ISettingAutoLoginService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = ISettingAutoLoginService.class, key = "SETTING_AUTO_LOGIN_CONFIG_SERVICE")
public class SettingAutoLoginService implements ISettingAutoLoginService {

    private static final String TAG = "SettingAutoLoginService";

    /**
     * Captured once when the service is created, so every check reads through this same singleton
     * reference.
     */
    private AutoLoginManager autoLoginManager = AutoLoginManager.getInstance();

    @Override
    public boolean isAutoLoginEnabled() {
        // Delegates entirely to the manager; the value is logged and returned unchanged.
        boolean isAutoLogin = autoLoginManager.isUseAutoLogin();
        Logger2.i(TAG, "checkAutoLoginOn() -> auto login: " + isAutoLogin);
        return isAutoLogin;
    }
}
