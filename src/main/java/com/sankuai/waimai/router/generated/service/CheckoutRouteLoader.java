/*
 * Passes e.class, a name string distinct from every other loader's, the CheckoutRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.CheckoutRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class CheckoutRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_c1f0d2c4df011821e7697766df71d297",
                CheckoutRoutes.class,
                false);
    }
}
