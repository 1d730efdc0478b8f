/*
 * Adds the two invoice paths, QR-code print and paper-tag modify, to the route map and leaves the
 * other two maps untouched.
 */
package com.sankuai.sjst.route;

import com.sankuai.sjst.local.server.annotation.Route;

import java.util.Map;

public class InvoiceRoute implements Route {

    @Override
    public void decorateRouteMap(Map routeMap, Map pathMap, Map nameMap) {
        routeMap.put("/api/v1/invoices/qr-code/print", "ApiV1InvoicesQrCodePrintServlet");
        routeMap.put("/api/v1/invoices/paper-tag/modify", "ApiV1InvoicesPaperTagModifyServlet");
    }

}
