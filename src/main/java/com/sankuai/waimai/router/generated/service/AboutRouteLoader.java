/*
 * Passes e.class, a name string distinct from every other loader's, the AboutRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.AboutRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class AboutRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_971bdc7b061131d6f2ef81ac011ffcb4",
                AboutRoutes.class,
                false);
    }
}
