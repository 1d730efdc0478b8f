/*
 * Passes e.class, a name string distinct from every other loader's, the GoodsRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.GoodsRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class GoodsRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_eab877e864f637e45e8ed025620ce5ff",
                GoodsRoutes.class,
                false);
    }
}
