/*
 * Handles a POST that runs an order calculation. The body is deserialized into an
 * OrderCalculateParam from the calculator package and passed to the calculate controller, whose
 * result is sent back in the content type the client requests. A blank Expect-Content-Type falls
 * back to JSON, and any exception is wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Desc 订单计算
 */
@Singleton
public class ApiV1OrdersCalculateServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderCalculateController> orderCalculateController;

    @Inject
    ApiV1OrdersCalculateServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            OrderCalculateParam orderCalculateParam = RequestHelper.getRequestBody(request, OrderCalculateParam.class);
            // calculate runs only once the parameter is parsed and the content type is set.
            ResponseHelper.sendResponse(expectContentType, response, orderCalculateController.get()
                    .calculate(orderCalculateParam), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
