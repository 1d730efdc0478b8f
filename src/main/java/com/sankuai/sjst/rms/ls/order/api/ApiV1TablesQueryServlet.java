/*
 * Returns the tables of selected areas on GET. poiId and a list of areaIds are read from request
 * parameters, OrderTableController.getAreaTables looks them up, and the result is written as
 * Thrift unless Expect-Content-Type names another type.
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
public class ApiV1TablesQueryServlet extends BaseServlet {
    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1TablesQueryServlet() {
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/x-thrift";
            }
            resp.setContentType(expectContentType);

            Integer poiId = RequestHelper.getParameter(req.getParameter("poiId"), Integer.class, false);
            // areaIds arrives as one parameter string, which RequestHelper.getParameterList turns
            // into a List of Integer. Only the first value of a repeated areaIds parameter is
            // seen, since req.getParameter returns just one value.
            List<Integer> areaIds = RequestHelper.getParameterList(req.getParameter("areaIds"), Integer.class, false);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderTableController.get().getAreaTables(poiId, areaIds),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Parameter parsing, lookup and write errors are all wrapped in LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
