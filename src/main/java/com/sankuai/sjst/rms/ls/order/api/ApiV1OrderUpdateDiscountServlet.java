/*
 * Handles a POST that applies a whole-order discount. The OrderTO from the body goes to the update
 * controller's updateOrderDiscount. The result is returned in the content type named by
 * Expect-Content-Type, or JSON when that header is blank, with gzip used when the request
 * indicates support.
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

/**
 * 整单打折
 */
@Singleton
public class ApiV1OrderUpdateDiscountServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderUpdateController> orderUpdateController;

    @Inject
    ApiV1OrderUpdateDiscountServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            OrderTO orderTO = RequestHelper.getRequestBody(request, OrderTO.class);
            // The controller is obtained only here, after the body is parsed, so a body that fails
            // to parse ends the request before this request touches the controller.
            ResponseHelper.sendResponse(expectContentType, response, orderUpdateController.get()
                    .updateOrderDiscount(orderTO), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Wrapping also covers an IOException from sendResponse, since the catch takes any
            // Exception.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
