/*
 * Reports login state to the push library by delegating to PushServiceConfig.isLoggedIn, which
 * asks ShopInfoManager on each call.
 */
package com.sankuai.erp.waiter.init.xpush;

import com.sankuai.ng.common.push.config.PassportLoginInfo;

public class LoginStateChecker implements PassportLoginInfo {

    public static final LoginStateChecker INSTANCE = new LoginStateChecker();

    @Override
    public boolean isLogin() {
        return PushServiceConfig.isLoggedIn();
    }
}
