/*
 * Serves a POST that runs the pre-cancel step of an order payment. The body is read as a
 * PayCancelReq and passed to OrderPayController.preCancel. The result is written in the requested
 * content type, defaulting to Thrift. Every exception is wrapped in an LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 服务端提供RPC服务
 */
@Singleton
@SuppressWarnings("all")
public class ApiV1OrderPayCancelPreServlet extends BaseServlet{

    /**
     * The payment controller is held as a Lazy and only obtained on the first request.
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    @Inject
    ApiV1OrderPayCancelPreServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // With no header, or an empty one, the reply defaults to "application/x-thrift".
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            PayCancelReq payCancelReq = RequestHelper.getRequestBody(request,PayCancelReq.class);
            // Takes the same PayCancelReq type as the pay-cancel servlet, but calls preCancel
            // rather than payCancel.
            ResponseHelper.sendResponse(expectContentType, response, orderPayController.get().preCancel(payCancelReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
