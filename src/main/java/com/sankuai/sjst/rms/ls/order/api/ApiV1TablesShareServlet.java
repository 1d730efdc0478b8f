/*
 * Serves a POST that shares a table. The request body is read as an OpenTableReq and passed to the
 * table controller's shareTable, and the result is written back in the format the caller asked
 * for, along with the request's gzip-support flag. The controller sits behind a Dagger Lazy, so it
 * is created on the first request rather than with the servlet.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.table.model.OpenTableReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1TablesShareServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1TablesShareServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // The same content type is set on the response and handed to sendResponse, so the
            // header and the value the helper gets always match. A missing or blank header means
            // Thrift.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);

            OpenTableReq param = RequestHelper.getRequestBody(request,
                    OpenTableReq.class);

            ResponseHelper.sendResponse(contentType, response,
                    orderTableController.get().shareTable(param),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every failure, including one while writing the response, leaves as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
