/*
 * Accepts POST requests that record an offline payment. The body is read as an AccountingPayReq
 * and passed to offlinePay on the lazily fetched OrderPayController. The result is sent back with
 * the content type from Expect-Content-Type, which defaults to application/x-thrift, and with gzip
 * when the request supports it. Errors are rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * One shared instance handles concurrent requests, so all per-call data stays in locals.
 */
@Singleton
public class ApiV1OrderPayOfflineSaveServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayOfflineSaveServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * Resolved on the first get() call, which here means the first request.
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException,
            ServletException {
        try {
            // The same value is used for the response header and for how the result is encoded.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            // Must come before the result is written, because the content type cannot change after
            // the response is committed.
            response.setContentType(contentType);
            AccountingPayReq accountingPayReq = RequestHelper.getRequestBody(
                    request, AccountingPayReq.class);
            // The gzip decision depends on the incoming request.
            ResponseHelper.sendResponse(contentType, response,
                    orderPayController.get().offlinePay(accountingPayReq),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Wraps any failure during decoding, saving or writing.
            throw new LSHttpException(e);
        }
    }
}
