/*
 * Passes e.class, a name string distinct from every other loader's, the MemberScanRoutes class and
 * false to g.a. ServiceLoaderInit.init is the shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.MemberScanRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class MemberScanRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_ec259dc554544d92232bf934c8ab68e8",
                MemberScanRoutes.class,
                false);
    }
}
