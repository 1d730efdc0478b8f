/*
 * Passes e.class, a name string distinct from every other loader's, the DeveloperRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.DeveloperRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class DeveloperRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_b99b3750c51a35346fc799548512a033",
                DeveloperRoutes.class,
                false);
    }
}
