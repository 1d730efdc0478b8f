/*
 * Handles POST requests that replace the calling device's receipt binds, in one of two forms
 * chosen by the query string. When a type parameter is present, the servlet reads type and bindId
 * and calls the two-argument updateBind, which points every receipt kind at one target. Otherwise
 * it deserializes the body as a PrinterBindTO array and calls the array form. In both cases the
 * EmptyTO result is written in the negotiated encoding.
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
 * Servlet implementation class ApiPrintPrinterUpdateBindServlet
 */
@Singleton
public class ApiPrintPrinterUpdateBindServlet extends BaseServlet {

    @Inject
    protected Lazy<PrinterController> printerController;

    @Inject
    ApiPrintPrinterUpdateBindServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Thrift is the fallback, as for the table servlets: the app sends no Expect-Content-Type here.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            // 带 type、bindId 查询参数时把设备的全部票据绑到同一处，否则请求体是绑定列表
            Object result;
            // Only the presence of type is tested, and when it is present the request body is
            // never read. For example, POST ?type=1&bindId=5 calls updateBind(1, 5L).
            if (request.getParameter("type") != null) {
                Integer type = RequestHelper.getParameter(request.getParameter("type"), Integer.class, true);
                Long bindId = RequestHelper.getParameter(request.getParameter("bindId"), Long.class, true);
                result = printerController.get().updateBind(type, bindId);
            } else {
                // A request that carries bindId without type also lands here, and its bindId is
                // ignored.
                final PrinterBindTO[] binds = RequestHelper.getRequestBody(request, PrinterBindTO[].class);
                result = printerController.get().updateBind(binds);
            }
            // The result is declared as Object because the two branches are chosen at run time;
            // both controller overloads return EmptyTO.
            ResponseHelper.sendResponse(contentType, response, result, RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "print";
    }
}
