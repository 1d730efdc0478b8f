/*
 * Passes e.class, a name string distinct from every other loader's, the TableOrderRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.TableOrderRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class TableOrderRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_156ea899b65cfe4978101acdd31d035e",
                TableOrderRoutes.class,
                false);
    }
}
