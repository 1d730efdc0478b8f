/*
 * Serves a GET liveness check: it picks the response content type from the Expect-Content-Type
 * header, calls alive on the lazily resolved monitor controller, then sends an empty body; any
 * failure is rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletRequest;

@Singleton
public class ApiMonitorAliveServlet extends BaseServlet {

    /**
     * Filled after construction; the controller itself is only obtained on the first get call.
     */
    @Inject
    protected Lazy<MonitorApiController> monitorApiController;

    @Inject
    ApiMonitorAliveServlet() {
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String acceptMimeType = req.getHeader("Expect-Content-Type");
            // A missing or blank header falls back to JSON, so a plain request with no headers
            // gets application/json;charset=utf-8.
            if(StringUtils.isBlank(acceptMimeType)){
                acceptMimeType= "application/json;charset=utf-8";
            }
            resp.setContentType(acceptMimeType);
            monitorApiController.get().alive();
            // The body is null and gzip is not used, since no result is kept from alive.
            ResponseHelper.sendResponse(acceptMimeType, resp, null,
                    false);
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "common";
    }
}
