/*
 * Handles a POST that passes an integer printer id to PrinterController.delete(). The id parameter
 * is converted by RequestHelper, and ResponseHelper writes the controller's result,
 * gzip-compressed when supported. Any exception, whether from conversion or from the controller,
 * is rethrown as LSHttpException.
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
 * Servlet implementation class ApiPrintPrinterDeleteServlet
 */
@Singleton
public class ApiPrintPrinterDeleteServlet extends BaseServlet {

    /**
     * Resolved lazily, so the controller is not built until the first delete request.
     */
    @Inject
    protected Lazy<PrinterController> printerController;

    @Inject
    ApiPrintPrinterDeleteServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);
            // The id is read with getParameter, so it can come from the query string or a
            // form-encoded body; for example, "7" reaches delete() as 7.
            Integer id = RequestHelper.getParameter(request.getParameter("id"), Integer.class, true);
            ResponseHelper.sendResponse(contentType, response, printerController.get().delete(id), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "print";
    }
}
