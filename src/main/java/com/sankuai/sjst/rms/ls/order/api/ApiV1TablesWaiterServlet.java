/*
 * Serves a GET that lists the tables for one waiter. poiId and waiterId are read from the query
 * string, converted to Integer and passed to the table controller's getWaiterTables, and the
 * result is written back in the requested format. The controller is behind a Dagger Lazy and is
 * built on first use.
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
public class ApiV1TablesWaiterServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1TablesWaiterServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Without an Expect-Content-Type value the reply is Thrift. The chosen type is
                // both set as the header and passed to sendResponse.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);

            // If either value cannot be converted and the helper throws, the catch below turns the
            // failure into LSHttpException.
            Integer poiId = RequestHelper
                    .getParameter(request.getParameter("poiId"), Integer.class, false);
            Integer waiterId = RequestHelper
                    .getParameter(request.getParameter("waiterId"), Integer.class, false);

            ResponseHelper.sendResponse(contentType, response,
                    orderTableController.get().getWaiterTables(poiId, waiterId),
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
