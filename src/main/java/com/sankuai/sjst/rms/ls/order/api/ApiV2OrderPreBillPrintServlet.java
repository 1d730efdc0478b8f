/*
 * Serves a POST that prints a pre-bill for one order. The orderId query parameter is read as a
 * String and passed to the print controller's printPreBillV2, and the result is written back in
 * the requested format with the request's gzip-support flag. Nothing is read from the body. The
 * controller is behind a Dagger Lazy and is built on first use.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV2OrderPreBillPrintServlet extends BaseServlet {

    @Inject
    protected Lazy<PrintPreBillController> printPreBillController;

    @Inject
    ApiV2OrderPreBillPrintServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Unlike the payment endpoints, a missing or blank header defaults to UTF-8 JSON
                // here.
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);

            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);

            ResponseHelper.sendResponse(contentType, response,
                    printPreBillController.get().printPreBillV2(orderId),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any failure from the helper, the controller or the write is rethrown as
            // LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
