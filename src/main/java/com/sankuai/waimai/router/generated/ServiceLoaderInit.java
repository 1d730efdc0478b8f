/*
 * Calls the static a() of eighteen loader classes in a fixed sequence, one loader per route class.
 * Each loader hands its route class, an interface class, a name string and false to g.a. A route
 * class reaches g.a only once init has called its loader.
 */
package com.sankuai.waimai.router.generated;

/**
 * 依次登记所有路由注册类
 */
public class ServiceLoaderInit {

    /**
     * The calls do not depend on one another in the shown code. Calling init a second time repeats
     * all eighteen g.a calls, because nothing here records that init has already run.
     */
    public static void init() {
        com.sankuai.waimai.router.generated.service.GoodsRouteLoader.a();
        com.sankuai.waimai.router.generated.service.CallNumberRouteLoader.a();
        com.sankuai.waimai.router.generated.service.TableMainRouteLoader.a();
        com.sankuai.waimai.router.generated.service.BScanCRouteLoader.a();
        com.sankuai.waimai.router.generated.service.EnvListRouteLoader.a();
        com.sankuai.waimai.router.generated.service.TableOrderRouteLoader.a();
        com.sankuai.waimai.router.generated.service.CheckoutRouteLoader.a();
        com.sankuai.waimai.router.generated.service.MemberScanRouteLoader.a();
        // This is the only loader in the sequence that passes the regex interface a.class instead
        // of e.class; it covers the pattern route in MemberContainerRegexRoutes.
        com.sankuai.waimai.router.generated.service.MemberContainerRegexLoader.a();
        com.sankuai.waimai.router.generated.service.TableManageRouteLoader.a();
        com.sankuai.waimai.router.generated.service.ShoppingBatchRouteLoader.a();
        com.sankuai.waimai.router.generated.service.MemberPayFragmentRouteLoader.a();
        com.sankuai.waimai.router.generated.service.MemberManagerFragmentRouteLoader.a();
        com.sankuai.waimai.router.generated.service.AccountRouteLoader.a();
        com.sankuai.waimai.router.generated.service.DeveloperRouteLoader.a();
        com.sankuai.waimai.router.generated.service.PrinterSettingRouteLoader.a();
        com.sankuai.waimai.router.generated.service.AboutRouteLoader.a();
        com.sankuai.waimai.router.generated.service.OrderConfirmRouteLoader.a();
    }

}
