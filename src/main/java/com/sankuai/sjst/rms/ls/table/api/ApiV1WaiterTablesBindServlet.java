/*
 * Handles POST requests that set which tables a waiter is responsible for. The content type is
 * chosen from the Expect-Content-Type header, with JSON as the default, and the body is parsed
 * into a WaiterBindTableReq. WaiterTableController.bind then stores the assignment, and its
 * Boolean result is written back in the chosen type, gzipped when supported. Any exception,
 * including the PARAM_ERROR that bind raises for a null request, becomes an LSHttpException.
 */
package com.sankuai.sjst.rms.ls.table.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.table.model.WaiterBindTableReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 设置服务员负责的桌台
 */
@Singleton
public class ApiV1WaiterTablesBindServlet extends BaseServlet {

    @Inject
    protected Lazy<WaiterTableController> waiterTableController;

    @Inject
    ApiV1WaiterTablesBindServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            //获取请求参数
            WaiterBindTableReq waiterBindTableReq = RequestHelper.getRequestBody(request, WaiterBindTableReq.class);
            // bind only ever returns true; a failed bind surfaces as an exception rather than as
            // false.
            ResponseHelper.sendResponse(contentType, response, waiterTableController.get().bind(waiterBindTableReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "table";
    }
}
