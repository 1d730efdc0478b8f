/*
 * Handles GET for one page of accept-order tasks with a given status. status, pageNo and pageSize
 * come from request parameters and go to OdcOrderController.queryOrders. The result is written in
 * the content type chosen from Expect-Content-Type, JSON by default.
 */
package com.sankuai.sjst.rms.ls.odc.api;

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
 * GET /api/v1/odc/orders：按状态分页查询接单任务（status、pageNo、pageSize）
 */
@Singleton
public class ApiV1OdcOrdersServlet extends BaseServlet {

    @Inject
    protected Lazy<OdcOrderController> odcOrderController;

    @Inject
    ApiV1OdcOrdersServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // Each value is assigned to an int local, so the Integer returned is unboxed. A null
            // would throw NullPointerException, which the catch below wraps in LSHttpException
            // like any other failure.
            int status = RequestHelper.getParameter(request.getParameter("status"), Integer.class, true);
            int pageNo = RequestHelper.getParameter(request.getParameter("pageNo"), Integer.class, true);
            int pageSize = RequestHelper.getParameter(request.getParameter("pageSize"), Integer.class, true);
            ResponseHelper.sendResponse(expectContentType, response, odcOrderController.get().queryOrders(status, pageNo, pageSize), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Whatever goes wrong, from parsing to writing, leaves this method as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "odc";
    }
}
