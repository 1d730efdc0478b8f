/*
 * Passes e.class, a name string distinct from every other loader's, the
 * MemberManagerFragmentRoutes class and false to g.a. ServiceLoaderInit.init is its only shown
 * caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.MemberManagerFragmentRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class MemberManagerFragmentRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_cfaecc936fce93a2eecbcee2aaef873b",
                MemberManagerFragmentRoutes.class,
                false);
    }
}
