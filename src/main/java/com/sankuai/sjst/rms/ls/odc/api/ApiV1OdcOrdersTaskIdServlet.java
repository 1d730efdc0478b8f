/*
 * Handles GET for one accept-order task's details. The task id is parsed from the mapped path and
 * passed to OdcOrderController.queryOrder. The result is written in the content type from
 * Expect-Content-Type, JSON by default.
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
 * GET /api/v1/odc/orders/{taskId}：接单任务详情；任务 id 取自路径
 */
@Singleton
public class ApiV1OdcOrdersTaskIdServlet extends BaseServlet {

    @Inject
    protected Lazy<OdcOrderController> odcOrderController;

    @Inject
    ApiV1OdcOrdersTaskIdServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            // JSON is the fallback here, while the accept servlet falls back to thrift.
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // For /api/v1/odc/orders/123 the split gives "", api, v1, odc, orders, 123, so index 5
            // is 123. A path with fewer segments throws and is wrapped in LSHttpException below.
            long taskId = RequestHelper.getParameter(RequestHelper.getMappingUri(request).split("/")[5], Long.class, true);
            ResponseHelper.sendResponse(expectContentType, response, odcOrderController.get().queryOrder(taskId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "odc";
    }
}
