/*
 * Serves GET requests for the store's tables grouped by area, as returned by
 * WaiterTableController.waiterTables. Unlike the free-table and bind servlets, a blank
 * Expect-Content-Type header defaults to Thrift encoding here. The chosen type is set on the
 * response and passed to ResponseHelper, with gzip when the request supports it, and exceptions
 * are wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.table.api;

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
 * 服务员可选的桌台：门店全部桌台，按区域
 */
@Singleton
public class ApiV1WaiterTablesServlet extends BaseServlet {

    @Inject
    protected Lazy<WaiterTableController> waiterTableController;

    @Inject
    ApiV1WaiterTablesServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Thrift is the fallback, as for the table query and open servlets the app calls.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            ResponseHelper.sendResponse(contentType, response, waiterTableController.get().waiterTables(), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        // Same module name as the other table servlets in this package.
        return "table";
    }
}
