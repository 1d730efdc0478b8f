/*
 * Fills the shared routeMap with the fixed shift-handover API paths, each mapped to a servlet name
 * given as a plain string; pathMap and nameMap are left untouched. Map.put replaces any value
 * already stored under the same key, so whichever route class puts a path last decides its
 * servlet.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 交接班接口的路由（均为固定路径）
 */
public class RotaRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        // Keys are exact path strings with no wildcard or placeholder, so each path and its
        // servlet name form one fixed pair.
        routeMap.put("/api/v1/rota/establish", "ApiV1RotaEstablishServlet");
        routeMap.put("/api/v1/rota/info", "ApiV1RotaInfoServlet");
        routeMap.put("/api/v1/rota/confirm", "ApiV1RotaConfirmServlet");
        routeMap.put("/api/v1/rota/finish", "ApiV1RotaFinishServlet");
        routeMap.put("/api/v1/rota/exit", "ApiV1RotaExitServlet");
        routeMap.put("/api/v1/rota/overview", "ApiV1RotaOverviewServlet");
        routeMap.put("/api/v1/rota/history", "ApiV1RotaHistoryServlet");
        routeMap.put("/api/v1/rota/operators", "ApiV1RotaOperatorsServlet");
        routeMap.put("/api/v1/rota/stats", "ApiV1RotaStatsServlet");
        routeMap.put("/api/v1/rota/pre-print", "ApiV1RotaPrePrintServlet");
        routeMap.put("/api/v1/rota/print", "ApiV1RotaPrintServlet");
        routeMap.put("/api/v1/rota/detail/imprest-money/query", "ApiV1RotaDetailImprestMoneyQueryServlet");
        // The validation endpoints share their own /validate prefix, kept apart from the action
        // paths above.
        routeMap.put("/api/v1/rota/validate/establish", "ApiV1RotaValidateEstablishServlet");
        routeMap.put("/api/v1/rota/validate/abnormal", "ApiV1RotaValidateAbnormalServlet");
        routeMap.put("/api/v1/rota/validate/confirm", "ApiV1RotaValidateConfirmServlet");
        routeMap.put("/api/v1/rota/validate/on-duty", "ApiV1RotaValidateOnDutyServlet");
        routeMap.put("/api/v1/rota/validate/logout", "ApiV1RotaValidateLogoutServlet");
        routeMap.put("/api/v1/rota/validate/network", "ApiV1RotaValidateNetworkServlet");
    }
}
