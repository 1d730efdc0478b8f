/*
 * Clears a table on POST. poiId and tableId are read from request parameters and passed to
 * OrderTableController.clearTable, and the result is written in the Expect-Content-Type media
 * type, JSON when that header is blank.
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
public class ApiV1TablesClearServlet extends BaseServlet {
    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1TablesClearServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectContentType);

            // Boxed Integer and Long are used, so no unboxing happens in this method, unlike the
            // int orderVersion in the member endpoints.
            Integer poiId = RequestHelper.getParameter(req.getParameter("poiId"), Integer.class, false);
            // getParameter reads the query string or form fields, so both encodings are accepted.
            Long tableId = RequestHelper.getParameter(req.getParameter("tableId"), Long.class, false);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderTableController.get().clearTable(poiId, tableId),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Any exception, whether from parsing or from the controller, becomes LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
