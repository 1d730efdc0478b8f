package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 交接班接口的路由（均为固定路径）
 */
public class RotaRoute implements Route {

    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/v1/rota/establish", "ApiV1RotaEstablishServlet");
        map.put("/api/v1/rota/info", "ApiV1RotaInfoServlet");
        map.put("/api/v1/rota/confirm", "ApiV1RotaConfirmServlet");
        map.put("/api/v1/rota/finish", "ApiV1RotaFinishServlet");
        map.put("/api/v1/rota/exit", "ApiV1RotaExitServlet");
        map.put("/api/v1/rota/overview", "ApiV1RotaOverviewServlet");
        map.put("/api/v1/rota/history", "ApiV1RotaHistoryServlet");
        map.put("/api/v1/rota/operators", "ApiV1RotaOperatorsServlet");
        map.put("/api/v1/rota/stats", "ApiV1RotaStatsServlet");
        map.put("/api/v1/rota/pre-print", "ApiV1RotaPrePrintServlet");
        map.put("/api/v1/rota/print", "ApiV1RotaPrintServlet");
        map.put("/api/v1/rota/detail/imprest-money/query", "ApiV1RotaDetailImprestMoneyQueryServlet");
        map.put("/api/v1/rota/validate/establish", "ApiV1RotaValidateEstablishServlet");
        map.put("/api/v1/rota/validate/abnormal", "ApiV1RotaValidateAbnormalServlet");
        map.put("/api/v1/rota/validate/confirm", "ApiV1RotaValidateConfirmServlet");
        map.put("/api/v1/rota/validate/on-duty", "ApiV1RotaValidateOnDutyServlet");
        map.put("/api/v1/rota/validate/logout", "ApiV1RotaValidateLogoutServlet");
        map.put("/api/v1/rota/validate/network", "ApiV1RotaValidateNetworkServlet");
    }
}
