/*
 * Handles POST requests that carry an orderId request parameter and passes it to
 * CartController.snackDelete, returning the controller's result in the type named by
 * Expect-Content-Type, or as JSON by default. Because the id comes from getParameter, which reads
 * the query string or form data, no request object is deserialized here.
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
 *外卖订单删除Servlet
 */
@Singleton
public class ApiV1CartsSnackDeleteServlet extends BaseServlet {

    @Inject
    protected Lazy<CartController> cartController;

    @Inject
    ApiV1CartsSnackDeleteServlet() {
       super();
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            // A blank header counts the same as an absent one, so an empty header still yields the
            // JSON default.
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectedType);

            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);

            ResponseHelper.sendResponse(expectedType, resp, cartController.get().snackDelete(orderId),
                    RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // Wraps every failure in LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
