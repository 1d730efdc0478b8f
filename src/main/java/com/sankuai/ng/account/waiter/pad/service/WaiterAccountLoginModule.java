/*
 * Registered as the IWaiterAccountLoginModule service under pad_account_login, extending
 * BaseWaiterAccountLogin. startManualLogin opens LoginActivity from the activity ActivityUtils
 * reports as current, the same step AccountLogoutModule takes in clearSession.
 */
package com.sankuai.ng.account.waiter.pad.service;

import com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule;
import com.sankuai.ng.account.waiter.pad.login.LoginActivity;
import com.sankuai.ng.account.waiter.service.BaseWaiterAccountLogin;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;

@ServiceInterface(interfaceClass = IWaiterAccountLoginModule.class, key = "pad_account_login")
public class WaiterAccountLoginModule extends BaseWaiterAccountLogin implements IWaiterAccountLoginModule {

    @Override
    public void startManualLogin() {
        LoginActivity.show(ActivityUtils.getCurrentActivity());
    }

}
