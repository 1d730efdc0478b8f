/*
 * Answers GET requests with CartController.snackCount for the orderId query parameter, encoding
 * the reply in the type requested through the Expect-Content-Type header, or as JSON when none is
 * given. The controller is a dagger Lazy, resolved on the first get() call and reused afterwards.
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
 *外卖Count查询 Servlet
 */
@Singleton
public class ApiV1CartsSnackCountServlet extends BaseServlet {

    @Inject
    protected Lazy<CartController> cartController;

    @Inject
    ApiV1CartsSnackCountServlet() {
       super();
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectedType);

            // The raw parameter string passes through RequestHelper.getParameter for conversion to
            // String before it reaches the controller.
            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class , false);

            ResponseHelper.sendResponse(expectedType, resp, cartController.get().snackCount(orderId),
                    RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // Any exception, from parameter handling through sending the response, is rethrown
            // wrapped in LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
