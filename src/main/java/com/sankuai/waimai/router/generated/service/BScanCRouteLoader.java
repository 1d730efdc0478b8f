/*
 * Passes e.class, a name string distinct from every other loader's, the BScanCRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.BScanCRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class BScanCRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_5fb3d34ff123884efd4637b4c81a4fd3",
                BScanCRoutes.class,
                false);
    }
}
