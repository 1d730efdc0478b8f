/*
 * 锁台/解锁 POST /api/v1/order-tables/lock：请求体为 LockTableReq，参数 forceType 为店员确认后的强制执行
 * （OrderOperateForceExecuteEnum），应答为新的订单版本
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.LockTableReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Handles table lock requests by delegating to OrderTableController; the controller is created on
 * the first request through Lazy, not when the servlet is constructed.
 */
@Singleton
public class ApiV1OrderTablesLockServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesLockServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // The client may pick the response encoding with this header; without it the reply is
            // JSON in UTF-8.
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // forceType is read from the request parameters, separately from the request body.
            Integer forceType = RequestHelper.getParameter(request.getParameter("forceType"), Integer.class, false);
            LockTableReq req = RequestHelper.getRequestBody(request, LockTableReq.class);
            // The controller's result is serialized in the chosen content type, compressed when
            // RequestHelper reports gzip support.
            ResponseHelper.sendResponse(expectContentType, response, orderTableController.get().lockTable(req, forceType), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every exception, including an IOException from reading the body, is wrapped in
            // LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        // Groups this servlet under the order module.
        return "order";
    }
}
