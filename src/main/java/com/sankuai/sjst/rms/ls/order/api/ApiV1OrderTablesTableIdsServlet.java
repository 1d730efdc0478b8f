/*
 * Handles a GET that fetches tables for a store by a list of ids. poiId and tableIdList are read
 * from the query parameters and passed to OrderTableController.getTableListByIdList. The result is
 * written in the Expect-Content-Type format, or application/x-thrift by default, and is gzipped
 * when the client supports it. Any exception from parsing, the controller or writing becomes an
 * LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import dagger.Lazy;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrderTablesTableIdsServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Inject
    ApiV1OrderTablesTableIdsServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            // poiId is converted first. If it throws, the id list is never parsed and the
            // controller is never called.
            Integer poiId = RequestHelper.getParameter(request.getParameter("poiId"), Integer.class, false);
            // tableIdList arrives as one parameter and is converted to a List of Long.
            List<Long> tableIdList = RequestHelper.getParameterList(request.getParameter("tableIdList"), Long.class, false);
            // The list goes to the controller exactly as RequestHelper produced it; no filtering
            // or de-duplication happens here.
            ResponseHelper.sendResponse(expectContentType, response, orderTableController.get().getTableListByIdList(poiId, tableIdList), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
