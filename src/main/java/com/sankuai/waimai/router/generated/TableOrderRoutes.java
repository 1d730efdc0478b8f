/*
 * Maps /launcher/tableorder to the OdcActivity class name through the two-argument registry.a,
 * with no h array.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.common.i;

/**
 * 注册页面路由
 */
public class TableOrderRoutes implements e {

    @Override
    public void a(i registry) {
        registry.a("/launcher/tableorder", "com.sankuai.ng.waiter.ordertaking.OdcActivity");
    }
}
