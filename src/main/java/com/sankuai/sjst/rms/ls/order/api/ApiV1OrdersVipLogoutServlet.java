/*
 * Logs a member out of an order identified by request parameters rather than a body. orderId and
 * orderVersion are read and passed to OrderVipController.logout, and the result is written in the
 * Expect-Content-Type media type, JSON by default.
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
 * 退出会员
 */
@Singleton
public class ApiV1OrdersVipLogoutServlet extends BaseServlet {
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipLogoutServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectContentType);

            // The value is read with req.getParameter, so it may come from the query string or
            // from a form-encoded body.
            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);
            // RequestHelper.getParameter is generic and its result is unboxed to int here. A null
            // result would therefore raise NullPointerException, which the catch turns into
            // LSHttpException.
            int orderVersion = RequestHelper.getParameter(req.getParameter("orderVersion"), int.class, false);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().logout(orderId, orderVersion),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }
}
