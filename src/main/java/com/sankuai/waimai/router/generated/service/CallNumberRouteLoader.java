/*
 * Passes e.class, a name string distinct from every other loader's, the CallNumberRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.CallNumberRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class CallNumberRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_9ad12ea65482eb570d8dac1c4ba092d8",
                CallNumberRoutes.class,
                false);
    }
}
