/*
 * Handles a POST that validates a dish change. The body is read as an OrderChangeCheckParam and
 * passed to changeCheck on the calculate controller, and the outcome is serialized back with the
 * resolved content type, gzipped when supported. It is built by
 * ApiV1OrdersChangeCheckServlet_Factory, which calls the package-private constructor and then
 * injects the Lazy field.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckParam;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 换菜校验
 */
@Singleton
public class ApiV1OrdersChangeCheckServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderCalculateController> orderCalculateController;

    @Inject
    ApiV1OrdersChangeCheckServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            OrderChangeCheckParam changeCheckParam = RequestHelper.getRequestBody(request, OrderChangeCheckParam.class);
            ResponseHelper.sendResponse(expectContentType, response, orderCalculateController.get()
                    .changeCheck(changeCheckParam), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
