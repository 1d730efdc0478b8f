/*
 * Sets up the router with a default root handler bound to the app context, then calls lazyInit.
 * Routed jumps such as the main-table request in ThirdMemberEventObserver go through this router.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

/**
 * 路由初始化
 *
 */

public class WmRouterInit extends BaseInit {

    @Override
    public void runInit() {
        Router.init(new DefaultRootUriHandler(AppContext.getContext()));
        Router.lazyInit();
    }

    @Override
    public String getInitName() {
        return "WMRouterInit";
    }
}
