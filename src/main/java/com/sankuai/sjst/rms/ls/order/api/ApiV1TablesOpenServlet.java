/*
 * Opens a table. The POST body is parsed into an OpenTableReq and passed to
 * OrderTableController.open, and the result is sent back encoded per Expect-Content-Type, which
 * defaults to application/x-thrift here.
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
public class ApiV1TablesOpenServlet extends BaseServlet {
    /**
     * Lazy defers creating OrderTableController until the first open request, and reuses it from
     * then on.
     */
    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1TablesOpenServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Example: with no header, both the reply's content type and sendResponse's
                // encoding are application/x-thrift.
                expectContentType = "application/x-thrift";
            }
            resp.setContentType(expectContentType);

            OpenTableReq openTableReq = RequestHelper.getRequestBody(req, OpenTableReq.class);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderTableController.get().open(openTableReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // A malformed body and a failed open both surface as LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
