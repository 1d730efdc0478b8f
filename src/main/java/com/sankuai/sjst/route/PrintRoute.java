/*
 * Registers 37 fixed print endpoints in routeMap, each path mapped to a servlet class name. None
 * use path variables, so pathMap and nameMap are left unchanged. The endpoints cover print
 * configs, deposits, item tags, print jobs, debt payment, printers, receipts, reports, test prints
 * and member prints. Every key is distinct, so the order of the put calls does not affect the
 * result.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

/**
 * 打印模块的路径表：打印机、打印方案、打印任务、票据与各类直接出票的接口
 */
public class PrintRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/print/config/create", "ApiPrintConfigCreateServlet");
        routeMap.put("/api/print/config/delete", "ApiPrintConfigDeleteConfigIdServlet");
        routeMap.put("/api/print/config/extra/query/list", "ApiPrintConfigExtraQueryListServlet");
        routeMap.put("/api/print/config/query/kitchen/list", "ApiPrintConfigQueryKitchenListServlet");
        routeMap.put("/api/print/config/query/list", "ApiPrintConfigQueryListServlet");
        routeMap.put("/api/print/config/query/one", "ApiPrintConfigQueryOneServlet");
        routeMap.put("/api/print/config/update", "ApiPrintConfigUpdateServlet");
        routeMap.put("/api/print/deposit/pay", "ApiPrintDepositPayServlet");
        routeMap.put("/api/print/deposit/refund", "ApiPrintDepositRefundServlet");
        routeMap.put("/api/print/item/tag", "ApiPrintItemTagServlet");
        // The job-control paths break, ignore and interrupt each map to a separate servlet,
        // alongside callback, reprint and the two job queries.
        routeMap.put("/api/print/job/break", "ApiPrintJobBreakServlet");
        routeMap.put("/api/print/job/callback", "ApiPrintJobCallbackServlet");
        routeMap.put("/api/print/job/ignore", "ApiPrintJobIgnoreServlet");
        routeMap.put("/api/print/job/interrupt", "ApiPrintJobInterruptServlet");
        routeMap.put("/api/print/job/query/failedjob/amount", "ApiPrintJobQueryFailedjobAmountServlet");
        routeMap.put("/api/print/job/query/list", "ApiPrintJobQueryListServlet");
        routeMap.put("/api/print/job/reprint", "ApiPrintJobReprintServlet");
        routeMap.put("/api/print/order/debt/pay", "ApiPrintOrderDebtPayServlet");
        // add/auto and add are separate exact keys, so neither path catches the other. The same
        // holds for update against update/bind, update/config and update/status.
        routeMap.put("/api/print/printer/add/auto", "ApiPrintPrinterAddAutoServlet");
        routeMap.put("/api/print/printer/add", "ApiPrintPrinterAddServlet");
        routeMap.put("/api/print/printer/delete", "ApiPrintPrinterDeleteServlet");
        routeMap.put("/api/print/printer/query/extralist", "ApiPrintPrinterQueryExtralistServlet");
        routeMap.put("/api/print/printer/query/kitchen/list", "ApiPrintPrinterQueryKitchenListServlet");
        routeMap.put("/api/print/printer/query/list", "ApiPrintPrinterQueryListServlet");
        routeMap.put("/api/print/printer/query/one", "ApiPrintPrinterQueryOneServlet");
        routeMap.put("/api/print/printer/update/bind", "ApiPrintPrinterUpdateBindServlet");
        routeMap.put("/api/print/printer/update/config", "ApiPrintPrinterUpdateConfigServlet");
        routeMap.put("/api/print/printer/update", "ApiPrintPrinterUpdateServlet");
        routeMap.put("/api/print/printer/update/status", "ApiPrintPrinterUpdateStatusServlet");
        // The v2 bind path is a separate key from the bind path above, and both stay registered.
        routeMap.put("/api/print/printer/v2/update/bind", "ApiPrintPrinterV2UpdateBindServlet");
        routeMap.put("/api/print/receipt/query/list", "ApiPrintReceiptQueryListServlet");
        routeMap.put("/api/print/report/item", "ApiPrintReportItemServlet");
        routeMap.put("/api/print/report/overview", "ApiPrintReportOverviewServlet");
        // test and test/bind are likewise distinct exact keys, each with its own servlet.
        routeMap.put("/api/print/test/bind", "ApiPrintTestBindServlet");
        routeMap.put("/api/print/test", "ApiPrintTestServlet");
        routeMap.put("/api/print/vip/card", "ApiPrintVipCardServlet");
        routeMap.put("/api/print/vip/store", "ApiPrintVipStoreServlet");
    }

}
