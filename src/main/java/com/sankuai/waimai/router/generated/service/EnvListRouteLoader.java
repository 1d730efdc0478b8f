/*
 * Passes e.class, a name string distinct from every other loader's, the EnvListRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.EnvListRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class EnvListRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_e90ebe0391ba952cb7e4515a7972b5fb",
                EnvListRoutes.class,
                false);
    }
}
