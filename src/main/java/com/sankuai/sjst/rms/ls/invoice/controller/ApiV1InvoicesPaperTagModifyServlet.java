/*
 * Serves the POST that changes an order's invoice type, as described on InvoiceController. It
 * takes the reply's content type from the Expect-Content-Type header, falling back to UTF-8 JSON.
 * It then reads the body into an InvoiceQrCodeModifyReq, hands that to
 * InvoiceController.modifyOrderInvoiceType and writes the returned Integer back. The controller
 * sits behind a Dagger Lazy, so it is first obtained on the first request rather than when the
 * servlet is built.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class ApiV1InvoicesPaperTagModifyServlet
 */
@Singleton
public class ApiV1InvoicesPaperTagModifyServlet extends BaseServlet {


    /**
     * Assigned by the members injector after construction; DoubleCheck caches the first get(), so
     * every request uses the same controller.
     */
    @Inject
    protected Lazy<InvoiceController> invoiceController;

    @Inject
    ApiV1InvoicesPaperTagModifyServlet() {}

    /**
     * @see HttpServlet#doPost(HttpServletRequest, HttpServletResponse)
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
        try {
            // A client that sends this header picks both the response header and the format passed
            // to ResponseHelper; a header of "application/xml" is used as is.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            response.setContentType(contentType);

            final InvoiceQrCodeModifyReq modifyReq = RequestHelper.getRequestBody(request, InvoiceQrCodeModifyReq.class);
            ResponseHelper.sendResponse(contentType, response,
                    invoiceController.get().modifyOrderInvoiceType(modifyReq) ,
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any failure, including a checked TException from the service, leaves as an
            // LSHttpException wrapping the cause.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "invoice";
    }

}
