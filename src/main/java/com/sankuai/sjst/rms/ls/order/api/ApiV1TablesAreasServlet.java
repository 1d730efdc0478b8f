/*
 * Lists table areas on GET. It reads no parameters or body, calls OrderTableController.getAreas,
 * and writes the result in the requested media type, Thrift when Expect-Content-Type is blank.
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
public class ApiV1TablesAreasServlet extends BaseServlet {
    /**
     * Lazy postpones creating OrderTableController until the first area lookup, and reuses it
     * afterwards.
     */
    @Inject
    protected Lazy<OrderTableController> orderTableController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1TablesAreasServlet() {
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/x-thrift";
            }
            // This is set before sendResponse writes, because content-type changes are ignored
            // once the response is committed.
            resp.setContentType(expectContentType);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderTableController.get().getAreas(),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // All failures, including those from getAreas, leave as LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
