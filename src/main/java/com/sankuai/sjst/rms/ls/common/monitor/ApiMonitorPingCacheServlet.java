/*
 * Answers GET requests with the result of MonitorApiController.pingWithCache(). It resolves the
 * content type from the Expect-Content-Type header, sets it on the response, and passes the ping
 * result to ResponseHelper, compressing the body when the request supports gzip. Any failure is
 * rethrown as LSHttpException. A single instance handles every request.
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

/**
 * 带缓存的ping
 *
 */
@Singleton
public class ApiMonitorPingCacheServlet extends BaseServlet {

    @Inject
    ApiMonitorPingCacheServlet() {
    }


    /**
     * Lazy handle; the controller is created only when the first ping arrives.
     */
    @Inject
    protected Lazy<MonitorApiController> monitorApiController;

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String consume = req.getHeader("Expect-Content-Type");

            // Blank header means JSON in UTF-8; the same string drives both the header and the
            // serialisation format.
            if (StringUtils.isBlank(consume)) {
                consume = "application/json;charset=utf-8";
            }

            resp.setContentType(consume);

            // Unlike the stop endpoints, this one returns a body, and compression depends on each
            // request, as reported by RequestHelper.isGzipSupport.
            ResponseHelper
                    .sendResponse(consume, resp, monitorApiController.get().pingWithCache(),
                            RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Exceptions from the ping or from writing are both wrapped, so only LSHttpException
            // leaves this method.
            throw new LSHttpException(e);
        }
    }

    /**
     * Registers under the "common" module.
     */
    @Override
    public String getModuleName() {
        return "common";
    }
}
