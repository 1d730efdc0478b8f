/*
 * Handles a GET that lists the current merged-table groups for the poiId parameter, returning what
 * the table controller's getUnionTables produces. Unlike the JSON-default servlets alongside it,
 * this one falls back to application/x-thrift when Expect-Content-Type is blank. Clients wanting
 * JSON must therefore send that header.
 */
package com.sankuai.sjst.rms.ls.order.api;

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
 * 查询当前所有的合台信息
 */
@Singleton
public class ApiV1OrderTablesUnionServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesUnionServlet() { }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Example: a request with no Expect-Content-Type header gets application/x-thrift,
                // and that value is passed to both setContentType and sendResponse; sending
                // application/json;charset=utf-8 passes that value instead.
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            // The result is unboxed into an int. A null result throws NullPointerException, which
            // the catch below wraps.
            int poiId = RequestHelper.getParameter(request.getParameter("poiId"), int.class, false);
            ResponseHelper.sendResponse(expectContentType, response, orderTableController.get()
                      .getUnionTables(poiId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
