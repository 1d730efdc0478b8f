package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 打印模块的路径表：打印机、打印方案、打印任务、票据与各类直接出票的接口
 */
public class PrintRoute implements Route {

    @Override
    public void decorateRouteMap(Map map, Map map1, Map map2) {
        map.put("/api/print/config/create", "ApiPrintConfigCreateServlet");
        map.put("/api/print/config/delete", "ApiPrintConfigDeleteConfigIdServlet");
        map.put("/api/print/config/extra/query/list", "ApiPrintConfigExtraQueryListServlet");
        map.put("/api/print/config/query/kitchen/list", "ApiPrintConfigQueryKitchenListServlet");
        map.put("/api/print/config/query/list", "ApiPrintConfigQueryListServlet");
        map.put("/api/print/config/query/one", "ApiPrintConfigQueryOneServlet");
        map.put("/api/print/config/update", "ApiPrintConfigUpdateServlet");
        map.put("/api/print/deposit/pay", "ApiPrintDepositPayServlet");
        map.put("/api/print/deposit/refund", "ApiPrintDepositRefundServlet");
        map.put("/api/print/item/tag", "ApiPrintItemTagServlet");
        map.put("/api/print/job/break", "ApiPrintJobBreakServlet");
        map.put("/api/print/job/callback", "ApiPrintJobCallbackServlet");
        map.put("/api/print/job/ignore", "ApiPrintJobIgnoreServlet");
        map.put("/api/print/job/interrupt", "ApiPrintJobInterruptServlet");
        map.put("/api/print/job/query/failedjob/amount", "ApiPrintJobQueryFailedjobAmountServlet");
        map.put("/api/print/job/query/list", "ApiPrintJobQueryListServlet");
        map.put("/api/print/job/reprint", "ApiPrintJobReprintServlet");
        map.put("/api/print/order/debt/pay", "ApiPrintOrderDebtPayServlet");
        map.put("/api/print/printer/add/auto", "ApiPrintPrinterAddAutoServlet");
        map.put("/api/print/printer/add", "ApiPrintPrinterAddServlet");
        map.put("/api/print/printer/delete", "ApiPrintPrinterDeleteServlet");
        map.put("/api/print/printer/query/extralist", "ApiPrintPrinterQueryExtralistServlet");
        map.put("/api/print/printer/query/kitchen/list", "ApiPrintPrinterQueryKitchenListServlet");
        map.put("/api/print/printer/query/list", "ApiPrintPrinterQueryListServlet");
        map.put("/api/print/printer/query/one", "ApiPrintPrinterQueryOneServlet");
        map.put("/api/print/printer/update/bind", "ApiPrintPrinterUpdateBindServlet");
        map.put("/api/print/printer/update/config", "ApiPrintPrinterUpdateConfigServlet");
        map.put("/api/print/printer/update", "ApiPrintPrinterUpdateServlet");
        map.put("/api/print/printer/update/status", "ApiPrintPrinterUpdateStatusServlet");
        map.put("/api/print/printer/v2/update/bind", "ApiPrintPrinterV2UpdateBindServlet");
        map.put("/api/print/receipt/query/list", "ApiPrintReceiptQueryListServlet");
        map.put("/api/print/report/item", "ApiPrintReportItemServlet");
        map.put("/api/print/report/overview", "ApiPrintReportOverviewServlet");
        map.put("/api/print/test/bind", "ApiPrintTestBindServlet");
        map.put("/api/print/test", "ApiPrintTestServlet");
        map.put("/api/print/vip/card", "ApiPrintVipCardServlet");
        map.put("/api/print/vip/store", "ApiPrintVipStoreServlet");
    }

}
