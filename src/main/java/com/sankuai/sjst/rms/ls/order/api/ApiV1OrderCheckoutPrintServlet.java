/*
 * Handles a GET that reads an orderId query parameter, asks the order controller for its checkout
 * print result and writes that result back. The reply type comes from the Expect-Content-Type
 * header and falls back to UTF-8 JSON. The same value is set on the response header and passed to
 * ResponseHelper, so the body is encoded the way the header says.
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
public class ApiV1OrderCheckoutPrintServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderManageController> orderManageController;

    @Inject
    ApiV1OrderCheckoutPrintServlet() {
    }


    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);

            String orderId = RequestHelper.getParameter(request.getParameter("orderId"), String.class, false);

            ResponseHelper.sendResponse(expectContentType, response,
                    orderManageController.get().printCheckout(orderId),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every failure, from reading the parameter to writing the body, leaves as an
            // LSHttpException that wraps the cause.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
