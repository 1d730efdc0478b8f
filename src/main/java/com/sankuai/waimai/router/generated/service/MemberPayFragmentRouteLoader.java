/*
 * Passes e.class, a name string distinct from every other loader's, the MemberPayFragmentRoutes
 * class and false to g.a. ServiceLoaderInit.init is its shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.MemberPayFragmentRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class MemberPayFragmentRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_6f11d9b8bcc5cdc16bf25f3fe19b27ad",
                MemberPayFragmentRoutes.class,
                false);
    }
}
