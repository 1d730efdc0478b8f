package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 帐号与点位接口的路由：固定路径放入第一个表；含路径变量（{deviceType}）的路径放入第二个表，按段匹配
 */
public class AccountRoute implements Route {

    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/account/login", "ApiV1AccountLoginServlet");
        map.put("/api/v1/account/login/control", "ApiV1AccountLoginControlServlet");
        map.put("/api/v1/account/login/init", "ApiV1AccountLoginInitServlet");
        map.put("/api/v2/account/login/control", "ApiV2AccountLoginControlServlet");
        map.put("/api/v1/account/logout", "ApiV1AccountLogoutServlet");
        map.put("/api/v1/account/query-users", "ApiV1AccountQueryUsersServlet");
        map.put("/api/v1/account/delete-user", "ApiV1AccountDeleteUserServlet");
        map.put("/api/v1/pos/master", "ApiV1PosMasterServlet");
        map.put("/api/v1/pos/master/points", "ApiV1PosMasterPointsServlet");
        map.put("/api/v1/pos/net-status", "ApiV1PosNetStatusServlet");
        map.put("/api/v1/pos/point/logout", "ApiV1PosPointLogoutServlet");
        map.put("/api/v1/pos/unbind-self", "ApiV1PosUnbindSelfServlet");
        map.put("/api/v1/pos/waiter/qr-code-url", "ApiV1PosWaiterQrCodeUrlServlet");
        map.put("/api/v1/pos/app/qr-code-url", "ApiV1PosAppQrCodeUrlServlet");
        map.put("/api/v1/pos/app-recommand-url", "ApiV1PosAppRecommandUrlServlet");
        map1.put("/api/v1/pos/set-point-name/{deviceType}", "ApiV1PosSetPointNameDeviceTypeServlet");
        map1.put("/api/v1/pos/unbind-point/{deviceType}", "ApiV1PosUnbindPointDeviceTypeServlet");
    }
}
