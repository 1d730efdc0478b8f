/*
 * Passes e.class, a name string distinct from every other loader's, the PrinterSettingRoutes class
 * and false to g.a. ServiceLoaderInit.init is its shown caller.
 */
package com.sankuai.waimai.router.generated.service;

import com.sankuai.waimai.router.generated.PrinterSettingRoutes;
import com.sankuai.waimai.router.common.e;
import com.sankuai.waimai.router.service.g;

/**
 * 登记对应的路由注册类
 */
public class PrinterSettingRouteLoader {

    public static void a() {
        g.a(e.class,
                "com.sankuai.waimai.router.generated.PageAnnotationInit_66377a9b8e7254484dd252bde2284d84",
                PrinterSettingRoutes.class,
                false);
    }
}
