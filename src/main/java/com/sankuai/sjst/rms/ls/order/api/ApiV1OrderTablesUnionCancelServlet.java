/*
 * Handles a POST that cancels a union of tables. Only unionOrderId is read from the request
 * parameters, and it is passed to OrderTableController.cancelUnionTable. The result is written in
 * the Expect-Content-Type format, or UTF-8 JSON when the header is blank, and is gzipped when the
 * client supports it. Any exception is rethrown as LSHttpException.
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

@Singleton
public class ApiV1OrderTablesUnionCancelServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesUnionCancelServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // This endpoint defaults to JSON, unlike the merge, open, share and transfer
                // endpoints, which default to Thrift.
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // The parameter is unionOrderId, not orderId, so a client reusing the single-table
            // cancel call must rename it.
            String unionOrderId = RequestHelper.getParameter(request.getParameter("unionOrderId"), String.class, false);
            ResponseHelper.sendResponse(expectContentType, response, orderTableController.get().cancelUnionTable(unionOrderId), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
