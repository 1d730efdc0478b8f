/*
 * Registers account and POS point endpoints by mapping each URL path to a servlet class name.
 * Fixed paths go into routeMap for exact lookup, and the two paths with a {deviceType} variable go
 * into pathMap; nameMap is not touched. The maps are raw types, so any key and value types are
 * accepted.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 帐号与点位接口的路由：固定路径放入第一个表；含路径变量（{deviceType}）的路径放入第二个表，按段匹配
 */
public class AccountRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        // Map.put replaces any entry already held for the same path, so a path registered twice
        // keeps the later servlet name.
        routeMap.put("/api/v1/account/login", "ApiV1AccountLoginServlet");
        routeMap.put("/api/v1/account/login/control", "ApiV1AccountLoginControlServlet");
        routeMap.put("/api/v1/account/login/init", "ApiV1AccountLoginInitServlet");
        // The v1 and v2 login-control paths are separate keys, each with its own servlet.
        routeMap.put("/api/v2/account/login/control", "ApiV2AccountLoginControlServlet");
        routeMap.put("/api/v1/account/logout", "ApiV1AccountLogoutServlet");
        routeMap.put("/api/v1/account/query-users", "ApiV1AccountQueryUsersServlet");
        routeMap.put("/api/v1/account/delete-user", "ApiV1AccountDeleteUserServlet");
        routeMap.put("/api/v1/pos/master", "ApiV1PosMasterServlet");
        routeMap.put("/api/v1/pos/master/points", "ApiV1PosMasterPointsServlet");
        routeMap.put("/api/v1/pos/net-status", "ApiV1PosNetStatusServlet");
        routeMap.put("/api/v1/pos/point/logout", "ApiV1PosPointLogoutServlet");
        routeMap.put("/api/v1/pos/unbind-self", "ApiV1PosUnbindSelfServlet");
        routeMap.put("/api/v1/pos/waiter/qr-code-url", "ApiV1PosWaiterQrCodeUrlServlet");
        routeMap.put("/api/v1/pos/app/qr-code-url", "ApiV1PosAppQrCodeUrlServlet");
        routeMap.put("/api/v1/pos/app-recommand-url", "ApiV1PosAppRecommandUrlServlet");
        pathMap.put("/api/v1/pos/set-point-name/{deviceType}", "ApiV1PosSetPointNameDeviceTypeServlet");
        pathMap.put("/api/v1/pos/unbind-point/{deviceType}", "ApiV1PosUnbindPointDeviceTypeServlet");
    }
}
