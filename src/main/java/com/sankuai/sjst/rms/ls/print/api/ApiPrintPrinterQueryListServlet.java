/*
 * Serves GET requests for the printer list. It picks a response encoding from the
 * Expect-Content-Type header, asks the lazily obtained PrinterController for queryList, and writes
 * the result through ResponseHelper, compressed with gzip when the request supports it. The
 * controller's result already includes the POS options and the calling device's binds, so this
 * servlet only reads the header, sets the content type and writes the response. Any failure,
 * including one from the controller, is rethrown wrapped in LSHttpException.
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
 * Servlet implementation class ApiPrintPrinterQueryListServlet
 */
@Singleton
public class ApiPrintPrinterQueryListServlet extends BaseServlet {

    /**
     * Dagger's Lazy delays building the controller until the first get(), and later calls return
     * that same instance, which keeps the singleton servlet cheap to construct.
     */
    @Inject
    protected Lazy<PrinterController> printerController;

    @Inject
    ApiPrintPrinterQueryListServlet() {
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Thrift is the fallback, as for the table servlets: the app sends no Expect-Content-Type here.
                contentType = "application/x-thrift";
            }
            // The response header and sendResponse get the same value, so the body is encoded in
            // the type the response declares.
            response.setContentType(contentType);
            ResponseHelper.sendResponse(contentType, response, printerController.get().queryList(), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "print";
    }
}
