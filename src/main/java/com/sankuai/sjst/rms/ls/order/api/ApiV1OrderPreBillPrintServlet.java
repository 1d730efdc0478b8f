/*
 * Serves a POST that prints a pre-bill for one order. The optional Expect-Content-Type header
 * picks the response format. orderId is taken from the request parameters and passed to
 * PrintPreBillController.printPreBill, and ResponseHelper writes the result, gzipped when
 * RequestHelper reports that the client supports it. Any exception on the way, including IO
 * failures, is rethrown as an LSHttpException.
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
public class ApiV1OrderPreBillPrintServlet extends BaseServlet {

    /**
     * The Lazy delays creating the controller until the first request. Because the servlet is a
     * singleton, this one field is shared by every request thread.
     */
    @Inject
    protected Lazy<PrintPreBillController> printPreBillController;

    /**
     * The constructor is empty because the field is filled by injection after construction, so the
     * controller must not be used here.
     */
    @Inject
    ApiV1OrderPreBillPrintServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            // A missing, empty or whitespace-only header falls back to UTF-8 JSON. The chosen
            // value is set as the response header and also passed to sendResponse, so the two
            // always match.
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);
            ResponseHelper.sendResponse(expectContentType, response, printPreBillController.get().printPreBill(orderId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
