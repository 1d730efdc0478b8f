/*
 * Serves the same kitchen list from ConfigController.queryKitchenList over both GET and POST. The
 * two methods differ only in the default encoding used when Expect-Content-Type is blank: thrift
 * for GET, UTF-8 JSON for POST. An explicit header overrides either default, and the response is
 * gzipped when the request supports it.
 */
package com.sankuai.sjst.rms.ls.print.api;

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
 * Servlet implementation class ApiPrintConfigQueryKitchenListServlet
 */
@Singleton
public class ApiPrintConfigQueryKitchenListServlet extends BaseServlet {

    @Inject
    protected Lazy<ConfigController> configController;

    @Inject
    ApiPrintConfigQueryKitchenListServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Thrift is the fallback for GET: the older app's temporary-dish page gets this list with no
                // Expect-Content-Type and reads a thrift body; the newer cart's temp goods POST it and read JSON.
                contentType = "application/x-thrift";
            }
            // The same content type value is then passed to ResponseHelper together with the list.
            response.setContentType(contentType);
            ResponseHelper.sendResponse(contentType, response, configController.get().queryKitchenList(), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any failure, including one from the controller, is rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // POST callers get JSON by default, unlike GET callers.
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            ResponseHelper.sendResponse(contentType, response, configController.get().queryKitchenList(), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Wrapped the same way as in doGet, so both methods report errors through
            // LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "print";
    }
}
