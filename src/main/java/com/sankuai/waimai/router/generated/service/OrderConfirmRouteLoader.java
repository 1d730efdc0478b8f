/*
 * Passes e.class, a name string distinct from every other loader's, the OrderConfirmRoutes class
 * and false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.OrderConfirmRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class OrderConfirmRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_b995d04d7c455066178a888370706fde",
                OrderConfirmRoutes.class,
                false);
    }
}
