/*
 * Handles GET for accept-order task counts. It reads a source parameter as Integer, passes it to
 * OdcOrderController.queryStatistic, and writes the result in the content type from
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
 * GET /api/v1/odc/orders/statistic：接单任务统计（待处理、已拒单、已取消数）
 */
@Singleton
public class ApiV1OdcOrdersStatisticServlet extends BaseServlet {

    @Inject
    protected Lazy<OdcOrderController> odcOrderController;

    @Inject
    ApiV1OdcOrdersStatisticServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // source is kept boxed with the false flag, so any null from RequestHelper reaches
            // queryStatistic as is instead of being unboxed.
            Integer source = RequestHelper.getParameter(request.getParameter("source"), Integer.class, false);
            ResponseHelper.sendResponse(expectContentType, response, odcOrderController.get().queryStatistic(source), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "odc";
    }
}
