/*
 * Handles POST requests that print a test page through one bind. The body holds a single
 * PrinterBindTO rather than an array, and PrintController.testBind pairs it with the calling
 * device's id from the request context. The resulting PrintTestResp is written in the negotiated
 * encoding, with Thrift used when no Expect-Content-Type is sent. Failures are wrapped in
 * LSHttpException.
 */
package com.sankuai.sjst.rms.ls.print.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class ApiPrintTestBindServlet
 */
@Singleton
public class ApiPrintTestBindServlet extends BaseServlet {

    /**
     * Lazy defers building PrintController until the first request and reuses it afterwards.
     */
    @Inject
    protected Lazy<PrintController> printController;

    @Inject
    ApiPrintTestBindServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Thrift is the fallback, as for the table servlets: the app sends no Expect-Content-Type here.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            // The body holds exactly one bind, so testing several binds takes one request each.
            final PrinterBindTO bind = RequestHelper.getRequestBody(request, PrinterBindTO.class);
            ResponseHelper.sendResponse(contentType, response, printController.get().testBind(bind), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "print";
    }
}
