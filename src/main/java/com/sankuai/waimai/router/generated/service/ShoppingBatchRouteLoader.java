/*
 * Passes e.class, a name string distinct from every other loader's, the ShoppingBatchRoutes class
 * and false to g.a. ServiceLoaderInit.init is its shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.ShoppingBatchRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class ShoppingBatchRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_5ab3883fe1717fedbd95c2e8fb390e8",
                ShoppingBatchRoutes.class,
                false);
    }
}
