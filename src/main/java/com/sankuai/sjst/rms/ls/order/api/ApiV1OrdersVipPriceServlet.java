/*
 * Applies member pricing to an order. orderId and orderVersion come from request parameters,
 * OrderVipController.autoMemberPrice computes the result, and it is sent in the
 * Expect-Content-Type media type, JSON when that header is blank.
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
 * 计算会员价
 */
@Singleton
public class ApiV1OrdersVipPriceServlet extends BaseServlet {
    /**
     * With Lazy, the controller is created on the first pricing request and then reused.
     */
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipPriceServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectContentType);

            // getParameter reads query-string and form fields alike, so callers may send these
            // either way.
            String orderId = RequestHelper.getParameter(req.getParameter("orderId"), String.class, false);
            // The generic result is unboxed into int; a null would throw NullPointerException,
            // which the catch converts to LSHttpException.
            int orderVersion = RequestHelper.getParameter(req.getParameter("orderVersion"), int.class, false);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().autoMemberPrice(orderId, orderVersion),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }
}
