/*
 * Handles GET searches over accept-order tasks. It reads filters from request parameters: a raw
 * status list string, page number and size, order source, booking phone, and begin and end times.
 * These pass unchanged to OdcOrderController.searchOrders, and the result is written in the
 * content type chosen from Expect-Content-Type, JSON by default.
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
 * GET /api/v1/odc/orders/search：按状态、来源、预订手机号与时间段搜索接单任务
 */
@Singleton
public class ApiV1OdcOrdersSearchServlet extends BaseServlet {

    @Inject
    protected Lazy<OdcOrderController> odcOrderController;

    @Inject
    ApiV1OdcOrdersSearchServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // viewStatusList and bookPhone are passed as raw strings and are null when the
            // parameter is absent; this servlet does not split or check them.
            String viewStatusList = request.getParameter("viewStatusList");
            // The numeric filters use the false flag and stay boxed as Integer or Long, so a null
            // from RequestHelper passes through without unboxing.
            Integer pageNo = RequestHelper.getParameter(request.getParameter("pageNo"), Integer.class, false);
            Integer pageSize = RequestHelper.getParameter(request.getParameter("pageSize"), Integer.class, false);
            Integer orderSource = RequestHelper.getParameter(request.getParameter("orderSource"), Integer.class, false);
            String bookPhone = request.getParameter("bookPhone");
            // beginTime and endTime are handed over as given; their unit is not interpreted here.
            Long beginTime = RequestHelper.getParameter(request.getParameter("beginTime"), Long.class, false);
            Long endTime = RequestHelper.getParameter(request.getParameter("endTime"), Long.class, false);
            ResponseHelper.sendResponse(expectContentType, response, odcOrderController.get().searchOrders(viewStatusList, pageNo, pageSize, orderSource, bookPhone, beginTime, endTime), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "odc";
    }
}
