/*
 * GET endpoint that reports whether a table id is valid. It reads the tableId request parameter as
 * a Long and asks WaiterTableController.tableIdValid. The result is written in the content type
 * named by the client's Expect-Content-Type header, defaulting to UTF-8 JSON, and compressed when
 * RequestHelper reports gzip support. Any exception raised while parsing or answering is rethrown
 * wrapped in LSHttpException.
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
 * 桌台 id 是否有效
 */
@Singleton
public class ApiV1TableIdValidServlet extends BaseServlet {

    @Inject
    protected Lazy<WaiterTableController> waiterTableController;

    @Inject
    ApiV1TableIdValidServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // The client can choose the response content type through this header.
            String contentType = request.getHeader("Expect-Content-Type");
            // A missing or blank header falls back to UTF-8 JSON.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            // The content type is set before the body is written, so it applies to the response.
            response.setContentType(contentType);
            //获取请求参数
            Long tableId = RequestHelper.getParameter(request.getParameter("tableId"), Long.class, true);
            // The same content type decides how ResponseHelper encodes the controller's result.
            ResponseHelper.sendResponse(contentType, response, waiterTableController.get().tableIdValid(tableId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        // Reports this servlet as part of the table module to BaseServlet.
        return "table";
    }
}
