/*
 * Handles a GET that passes the module and sql query parameters to the monitor controller's runSql
 * and writes whatever object it returns in the content type named by the Expect-Content-Type
 * header, defaulting to UTF-8 JSON. The controller is resolved lazily on the first request, and
 * any exception is wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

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
public class ApiMonitorDbRunSqlServlet extends BaseServlet {

    @Inject
    protected Lazy<MonitorApiController> monitorApiController;

    @Inject
    ApiMonitorDbRunSqlServlet() {
    }

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String acceptMimeType = req.getHeader("Expect-Content-Type");
            if(StringUtils.isBlank(acceptMimeType)){
                acceptMimeType= "application/json;charset=utf-8";
            }
            resp.setContentType(acceptMimeType);
            // Both values are read as raw query strings and converted by
            // RequestHelper.getParameter to String before the controller is called.
            String module = RequestHelper.getParameter(req.getParameter("module"), String.class, false);
            String sql = RequestHelper.getParameter(req.getParameter("sql"), String.class, false);
            Object ret = monitorApiController.get().runSql(module,sql);
            // Gzip is used only when RequestHelper.isGzipSupport reports that the request accepts
            // it.
            ResponseHelper.sendResponse(acceptMimeType, resp, ret,
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "common";
    }
}
