/*
 * Handles GET requests by passing the orderId parameter to CartController.snackList and sending
 * the result through ResponseHelper, together with the gzip flag from RequestHelper.isGzipSupport.
 * The response type defaults to application/x-thrift and can be overridden on each request with
 * the Expect-Content-Type header.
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
 *外卖订单列表Servlet
 */
@Singleton
public class ApiV1CartsSnackListServlet extends BaseServlet {

    @Inject
    protected Lazy<CartController> cartController;

    @Inject
    ApiV1CartsSnackListServlet() {
       super();
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectedType)) {
                // The content type has to be set before any body is written, which is why this
                // runs ahead of the controller call.
                expectedType = "application/x-thrift";
            }
            resp.setContentType(expectedType);

            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);

            ResponseHelper.sendResponse(expectedType,
                    resp, cartController.get().snackList(orderId), RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // Any failure is rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
