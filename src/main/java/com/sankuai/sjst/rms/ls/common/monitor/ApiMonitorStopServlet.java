/*
 * Answers GET requests by calling stop() on MonitorApiController. The content type is taken from
 * Expect-Content-Type, falling back to JSON in UTF-8 when that header is blank. An empty,
 * uncompressed response is sent after stop() returns, and any exception is rethrown as
 * LSHttpException. A single instance serves every request.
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

/**
 * 停止监控
 *
 */
@Singleton

public class ApiMonitorStopServlet extends BaseServlet {

    @Inject
    ApiMonitorStopServlet() {
    }

    /**
     * Lazy, so the controller is not obtained until the first request.
     */
    @Inject
    protected Lazy<MonitorApiController> monitorApiController;

    public void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String consume = req.getHeader("Expect-Content-Type");

            // A blank header gets the JSON default; any other value is passed through unchanged.
            if (StringUtils.isBlank(consume)) {
                consume = "application/json;charset=utf-8";
            }

            resp.setContentType(consume);
            // Runs before the response is sent; if it throws, this method writes nothing.
            monitorApiController.get().stop();

            // No payload and no gzip, whatever the request asks for.
            ResponseHelper.sendResponse(consume, resp, null, false);
        } catch (Exception e) {
            // Any exception, checked or not, is wrapped so the caller handles a single type.
            throw new LSHttpException(e);
        }

    }

    /**
     * Module name "common".
     */
    @Override
    public String getModuleName() {
        return "common";
    }
}
