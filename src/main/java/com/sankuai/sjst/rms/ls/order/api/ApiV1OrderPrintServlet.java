/*
 * Handles a GET that asks for an order to be printed. The response format comes from
 * Expect-Content-Type and defaults to UTF-8 JSON. orderId and printType are read as request
 * parameters and passed unchanged to OrderManageController.print. The controller's return value is
 * serialized in the chosen format, gzipped when the request allows it, and every exception is
 * wrapped in LSHttpException.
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
public class ApiV1OrderPrintServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderManageController> orderManageController;

    @Inject
    ApiV1OrderPrintServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);
            // printType is converted to an Integer by RequestHelper. Any exception raised during
            // that conversion is caught below and rethrown as LSHttpException before print is
            // reached.
            Integer printType = RequestHelper.getParameter(request.getParameter("printType"), Integer.class, false);
            // The controller is resolved from the Lazy here, on first use, and the same instance
            // serves all later requests.
            ResponseHelper.sendResponse(expectContentType, response, orderManageController.get().print(orderId, printType), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
