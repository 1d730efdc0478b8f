/*
 * Handles a POST that merges tables into a union. The request body is deserialized into a
 * CreateUnionTableReq and passed to the table controller's createUnionTable. The result is
 * serialized back using the resolved content type, with gzip if the request supports it. JSON is
 * the fallback when Expect-Content-Type is blank.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.CreateUnionTableReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 合台servlet
 */
@Singleton
public class ApiV1OrderTablesUnionCreateServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesUnionCreateServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // Set before the body is read, so the content type is already chosen even if parsing
            // or the controller call throws.
            response.setContentType(expectContentType);
            CreateUnionTableReq unionReq  = RequestHelper
                    .getRequestBody(request, CreateUnionTableReq.class);
            ResponseHelper.sendResponse(expectContentType, response,
                    orderTableController.get().createUnionTable(unionReq), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every checked or runtime failure, including body parsing and writing the response,
            // leaves this method as an LSHttpException wrapping the cause.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
