/*
 * Serves a POST that cancels an order payment. It reads a PayCancelReq from the body and hands it
 * to OrderPayController.payCancel. The returned value goes back in the content type the client
 * named, or Thrift by default, gzipped when the request supports it. Any exception becomes an
 * LSHttpException.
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
public class ApiV1OrderPayCancelServlet extends BaseServlet {

    /**
     * A Lazy to the payment controller, created on first use and then reused by this singleton.
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    @Inject
    ApiV1OrderPayCancelServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // A missing or empty header means the reply is sent as Thrift, as in the
                // order-list and pre-cancel servlets.
                expectContentType = "application/x-thrift";
            }
            response.setContentType(expectContentType);
            PayCancelReq payCancelReq = RequestHelper.getRequestBody(request,PayCancelReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderPayController.get().payCancel(payCancelReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any failure, such as an unreadable body or an error from payCancel, is rethrown
            // wrapped in an LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
