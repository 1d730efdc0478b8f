/*
 * Handles a POST that discounts goods within an order. The body is read as an OrderTO and passed
 * to the update controller's updateDiscountAndGoods, whose result is serialized back with the
 * resolved content type. It follows the same header, parsing and error-wrapping sequence as the
 * other order update servlets, sharing the OrderUpdateController dependency.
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
 * @Desc 订单里商品打折
 */
@Singleton
public class ApiV1OrderUpdateDiscount_goodsServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderUpdateController> orderUpdateController;

    @Inject
    ApiV1OrderUpdateDiscount_goodsServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            OrderTO orderTO = RequestHelper.getRequestBody(request, OrderTO.class);
            ResponseHelper.sendResponse(expectContentType, response, orderUpdateController.get()
                    .updateDiscountAndGoods(orderTO), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Failures from parsing, the controller and writing the response all surface as
            // LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
