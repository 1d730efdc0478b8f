/*
 * Handles a POST that clears a merged table group. The union order id and an order version are
 * read from request parameters and passed to the table controller. The controller's result is
 * written back in the format the client asked for. The content type falls back to JSON when the
 * Expect-Content-Type header is blank.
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
 * 合并清台servlet
 */
@Singleton
public class ApiV1OrderTablesUnionClearServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesUnionClearServlet() { }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // The value chosen here goes to both response.setContentType and sendResponse, so the two always
            // match.
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            String unionOrderId = RequestHelper.getParameter(request.getParameter("unionOrderId"), String.class, false);
            // Kept as a boxed Integer and passed straight on, so this method itself never unboxes
            // it.
            Integer orderVersion = RequestHelper.getParameter(request.getParameter("orderVersion"), Integer.class, false);
            ResponseHelper.sendResponse(expectContentType, response, orderTableController.get()
                            .clearUnionTable(unionOrderId, orderVersion),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
