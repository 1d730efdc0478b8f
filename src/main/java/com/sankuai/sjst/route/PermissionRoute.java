/*
 * Registers a single fixed auth-registration path in routeMap; pathMap and nameMap are left
 * unchanged.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 权限接口的路由
 */
public class PermissionRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/permission/auth/register", "ApiV1PermissionAuthRegisterServlet");
    }
}
