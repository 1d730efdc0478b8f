/*
 * Handles GET that finds an accept-order task by store order number. tradeOrderId and orderSource
 * come from request parameters and go to OdcOrderController.queryByTradeOrderId. The result is
 * written in the content type from Expect-Content-Type, JSON by default.
 */
package com.sankuai.sjst.rms.ls.odc.api;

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

/**
 * GET /api/v1/odc/orders/trade-order-id：按店内订单号（orderSource、tradeOrderId）查询接单任务
 */
@Singleton
public class ApiV1OdcOrdersTradeOrderIdServlet extends BaseServlet {

    @Inject
    protected Lazy<OdcOrderController> odcOrderController;

    @Inject
    ApiV1OdcOrdersTradeOrderIdServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // orderSource stays a boxed Integer with the false flag, so a null from RequestHelper
            // is passed on rather than unboxed.
            Integer orderSource = RequestHelper.getParameter(request.getParameter("orderSource"), Integer.class, false);
            // tradeOrderId is read through RequestHelper as a String with the true flag, unlike
            // orderSource, and is not converted to a number.
            String tradeOrderId = RequestHelper.getParameter(request.getParameter("tradeOrderId"), String.class, true);
            ResponseHelper.sendResponse(expectContentType, response, odcOrderController.get().queryByTradeOrderId(orderSource, tradeOrderId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "odc";
    }
}
