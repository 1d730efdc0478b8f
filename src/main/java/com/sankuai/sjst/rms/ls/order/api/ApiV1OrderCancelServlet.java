/*
 * Passes the orderId and reason parameters of a POST request to OrderManageController.cancel and
 * writes the result in the Expect-Content-Type format, with application/x-thrift as the default.
 * Both values come from request parameters, not from a body. The controller is held in a dagger
 * Lazy and is resolved on its first get().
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

/**
 * 类的介绍:
 *订单取消Servlet
 */
@Singleton
public class ApiV1OrderCancelServlet extends BaseServlet {

    /**
     * Protected rather than private, which lets code in this package assign the lazy controller.
     */
    @Inject
    protected Lazy<com.sankuai.sjst.rms.ls.order.api.OrderManageController> orderManageController;

    @Inject
    ApiV1OrderCancelServlet() {
       super();
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/x-thrift";
            }
            resp.setContentType(expectedType);

            // Both parameters go through RequestHelper.getParameter with the same arguments, and
            // both are read before the controller is resolved.
            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);

            String reason = RequestHelper.getParameter(req.getParameter("reason"), String.class, false);

            ResponseHelper.sendResponse(expectedType, resp, orderManageController.get().cancel(orderId, reason),
                    RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // Any exception, parameter handling included, is rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
