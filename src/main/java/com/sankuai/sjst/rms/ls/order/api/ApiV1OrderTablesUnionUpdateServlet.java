/*
 * Handles a POST that updates an existing merged-table group. The body becomes an
 * UpdateUnionTableReq, the table controller's updateUnionTable processes it, and the result is
 * sent back with the resolved content type, gzipped when the request supports it. Any exception on
 * this path is rethrown wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.UpdateUnionTableReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 更新合台信息
 */
@Singleton
public class ApiV1OrderTablesUnionUpdateServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesUnionUpdateServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Applied before response.setContentType, so a blank header never reaches that call.
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // Read only after the content type is set; any exception while mapping the body to
            // UpdateUnionTableReq goes to the catch below.
            UpdateUnionTableReq updateUnionTableReq  = RequestHelper
                    .getRequestBody(request, UpdateUnionTableReq.class);
            ResponseHelper.sendResponse(expectContentType, response,
                    orderTableController.get().updateUnionTable(updateUnionTableReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
