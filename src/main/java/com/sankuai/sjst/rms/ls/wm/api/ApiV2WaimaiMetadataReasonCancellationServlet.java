/*
 * Answers a GET for takeout cancellation reasons. It reads the wmType query parameter as an
 * Integer, fetches the reason list through the lazily resolved WmController, and writes the list
 * back, gzip-compressed when the request allows it.
 */
package com.sankuai.sjst.rms.ls.wm.api;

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
 * Servlet implementation class ApiV2WaimaiMetadataReasonCancellationServlet
 */
@Singleton
public class ApiV2WaimaiMetadataReasonCancellationServlet extends BaseServlet {

    /**
     * Dagger's Lazy builds the controller on the first get() call and returns that same instance
     * afterwards.
     */
    @Inject
    protected Lazy<WmController> wmController;

    @Inject
    ApiV2WaimaiMetadataReasonCancellationServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // A missing or blank Expect-Content-Type header falls back to UTF-8 JSON, and the
            // chosen type drives both the response header and the sender.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            Integer wmType = RequestHelper.getParameter(request.getParameter("wmType"), Integer.class, true);
            ResponseHelper.sendResponse(contentType, response, wmController.get().cancellationReasons(wmType), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every failure, from parameter parsing to the cloud call, leaves as an
            // LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "waimai";
    }
}
