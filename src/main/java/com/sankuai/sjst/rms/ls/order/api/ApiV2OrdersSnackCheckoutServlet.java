/*
 * Serves a POST that checks out a snack order. The body is parsed as an OrderTO, the same request
 * type as the dinner checkout, and passed to the snack controller's checkoutV2. The result is
 * written back in the requested format with the request's gzip-support flag, and the controller
 * behind the Dagger Lazy is built on the first request.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV2OrdersSnackCheckoutServlet extends BaseServlet {

    @Inject
    protected Lazy<SnackOrderController> snackOrderController;

    @Inject
    ApiV2OrdersSnackCheckoutServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // As with dinner checkout, the fallback format is UTF-8 JSON. The response type is
                // set before the body is parsed, so it is already in place even when parsing
                // fails.
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);

            OrderTO param = RequestHelper.getRequestBody(request, OrderTO.class);

            ResponseHelper.sendResponse(contentType, response,
                    snackOrderController.get().checkoutV2(param),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
