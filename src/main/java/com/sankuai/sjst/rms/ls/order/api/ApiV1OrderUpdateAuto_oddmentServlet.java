/*
 * Handles a POST that applies automatic oddment handling to an order. The body is read as an
 * OrderTO, passed to the update controller's updateAutoOddment, and its result is written back.
 * The response content type comes from Expect-Content-Type, defaulting to JSON, and the same value
 * is given to sendResponse.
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
 * One instance per Dagger component serves all requests, so the only per-request state lives in
 * the local variables of doPost.
 */
@Singleton
public class ApiV1OrderUpdateAuto_oddmentServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderUpdateController> orderUpdateController;

    @Inject
    ApiV1OrderUpdateAuto_oddmentServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            OrderTO orderTO = RequestHelper.getRequestBody(request, OrderTO.class);
            ResponseHelper.sendResponse(expectContentType, response, orderUpdateController.get()
                    .updateAutoOddment(orderTO), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
