/*
 * Handles POST that accepts one accept-order task. The task id is cut from the mapped request
 * path, OdcOrderController.accept runs, and the result is written in the content type from
 * Expect-Content-Type. Unlike the other odc servlets, the fallback type here is
 * application/x-thrift.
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
 * POST /api/v1/odc/orders/{taskId}/accept（端上发 acceptV2，同一处理）：接单；任务 id 取自路径；不带 Expect-Content-Type
 * 时回 thrift
 */
@Singleton
public class ApiV1OdcOrdersTaskIdAcceptServlet extends BaseServlet {

    @Inject
    protected Lazy<OdcOrderController> odcOrderController;

    @Inject
    ApiV1OdcOrdersTaskIdAcceptServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            // 端上按 thrift 读接单的回答（OrderTO），不带请求头时同订单详情一样回 thrift
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            // Splitting a path like /api/v1/odc/orders/123/accept on / gives "", api, v1, odc,
            // orders, 123, accept, so index 5 is the task id 123. A shorter path throws
            // ArrayIndexOutOfBoundsException, which is wrapped below.
            long taskId = RequestHelper.getParameter(RequestHelper.getMappingUri(request).split("/")[5], Long.class, true);
            ResponseHelper.sendResponse(expectContentType, response, odcOrderController.get().accept(taskId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "odc";
    }
}
