/*
 * Returns CartController.snackGet for the orderId parameter of a GET request. Unlike the count
 * servlet, this one falls back to application/x-thrift, so a client that wants JSON must ask for
 * it in Expect-Content-Type. The type chosen drives both the response header and the encoding used
 * by ResponseHelper.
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
 *外卖订单获取Servlet
 */
@Singleton
public class ApiV1CartsSnackGetServlet extends BaseServlet {

    /**
     * Resolved lazily through dagger; get() returns the same controller on every call.
     */
    @Inject
    protected Lazy<CartController> cartController;

    @Inject
    ApiV1CartsSnackGetServlet() {
       super();
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {

            String expectedType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectedType)) {
                expectedType = "application/x-thrift";
            }
            resp.setContentType(expectedType);

            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);

            ResponseHelper.sendResponse(expectedType,
                    resp, cartController.get().snackGet(orderId), RequestHelper.isGzipSupport(req));

        } catch (Exception e) {
            // Exceptions of any kind surface as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
