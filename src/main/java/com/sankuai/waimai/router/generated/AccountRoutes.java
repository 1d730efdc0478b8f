/*
 * Maps /account/debug and /web/container to two activity class names in the same package, neither
 * with an h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;

/**
 * 注册页面路由
 */
public class AccountRoutes implements e {

    @Override
    public void a(i registry) {
        registry.a("/account/debug", "com.sankuai.ng.account.waiter.DebugActivity");
        registry.a("/web/container", "com.sankuai.ng.account.waiter.web.AgreementActivity");
    }
}
