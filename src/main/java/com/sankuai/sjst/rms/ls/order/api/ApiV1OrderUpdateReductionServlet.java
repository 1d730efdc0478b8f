/*
 * Handles a POST that applies a reduction to an order. The OrderTO body goes to the update
 * controller's doReduction, and the returned result is written back in the requested content type,
 * JSON by default, gzipped when the request supports it. Every exception along the way is rethrown
 * as an LSHttpException.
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
 * @Desc 减免
 */
@Singleton
public class ApiV1OrderUpdateReductionServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderUpdateController> orderUpdateController;

    @Inject
    ApiV1OrderUpdateReductionServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // Setting the content type first means it is already on the response before any
            // parsing or controller failure.
            response.setContentType(expectContentType);
            OrderTO orderTO = RequestHelper.getRequestBody(request, OrderTO.class);
            ResponseHelper.sendResponse(expectContentType, response, orderUpdateController.get()
                    .doReduction(orderTO), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
