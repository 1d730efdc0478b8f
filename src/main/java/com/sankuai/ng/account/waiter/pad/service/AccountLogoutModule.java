/*
 * Registered as the IAccountLogoutModule service under waiter_account_logout. It extends
 * BaseAccountLogoutModule and supplies only clearSession, which opens LoginActivity from whichever
 * activity ActivityUtils reports as current.
 */
package com.sankuai.ng.account.waiter.pad.service;

import com.sankuai.ng.account.common.interfaces.IAccountLogoutModule;
import com.sankuai.ng.account.waiter.pad.login.LoginActivity;
import com.sankuai.ng.account.waiter.service.BaseAccountLogoutModule;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;

/**
 * 登录退出服务实现类
 */
@ServiceInterface(interfaceClass = IAccountLogoutModule.class, key = "waiter_account_logout")
public class AccountLogoutModule extends BaseAccountLogoutModule implements IAccountLogoutModule {

    @Override
    protected void clearSession() {
        LoginActivity.show(ActivityUtils.getCurrentActivity());
    }

}
