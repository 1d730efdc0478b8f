/*
 * Handles a POST that merges tables. poiId comes from the query parameters and a MergeTableReq is
 * deserialized from the request body. Both are passed to OrderTableController.mergeTable. The
 * reply defaults to application/x-thrift unless Expect-Content-Type names another format, and it
 * is gzipped when supported. Any exception, including a body that fails to deserialize, is
 * rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrderTablesMergeServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesMergeServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            // poiId is parsed before the body is read. If the parameter throws, the body is never
            // consumed.
            Integer poiId = RequestHelper.getParameter(request.getParameter("poiId"), Integer.class, false);
            // RequestHelper builds the MergeTableReq from the request body; the controller
            // receives it alongside poiId.
            MergeTableReq req = RequestHelper.getRequestBody(request, MergeTableReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderTableController.get().mergeTable(poiId, req), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
