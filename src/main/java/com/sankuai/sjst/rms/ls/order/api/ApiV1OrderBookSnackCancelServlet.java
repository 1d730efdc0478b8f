/*
 * Passes the orderId and reason parameters of a POST request to
 * BookOrderController.bookSnackCancel and replies in the Expect-Content-Type format, or as JSON by
 * default. The controller field is set by ApiV1OrderBookSnackCancelServlet_MembersInjector, which
 * wraps its provider in DoubleCheck.lazy, and the servlet itself is built by
 * ApiV1OrderBookSnackCancelServlet_Factory.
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
 *预定外卖取消Servlet
 */
@Singleton
public class ApiV1OrderBookSnackCancelServlet extends BaseServlet {

    /**
     * Protected rather than private so the members injector in this package can assign it
     * directly.
     */
    @Inject
    protected Lazy<BookOrderController> bookOrderController;

    /**
     * Package-private so the factory in this package can call it.
     */
    @Inject
    ApiV1OrderBookSnackCancelServlet() {
       super();
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectedType);

            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);

            String reason = RequestHelper.getParameter(req.getParameter("reason"), String.class, false);

            ResponseHelper.sendResponse(expectedType, resp, bookOrderController.get().bookSnackCancel(orderId, reason),
                    RequestHelper.isGzipSupport(req));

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
