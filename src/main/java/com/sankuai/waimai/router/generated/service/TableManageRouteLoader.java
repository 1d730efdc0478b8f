/*
 * Passes e.class, a name string distinct from every other loader's, the TableManageRoutes class
 * and false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.TableManageRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class TableManageRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_184d8b57fe7c4d2ed648600a1e2b9e6b",
                TableManageRoutes.class,
                false);
    }
}
