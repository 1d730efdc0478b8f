/*
 * Passes e.class, a name string distinct from every other loader's, the AccountRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.AccountRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class AccountRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_a38f0ea4b0f8dcf7530c23cbc221bcd9",
                AccountRoutes.class,
                false);
    }
}
