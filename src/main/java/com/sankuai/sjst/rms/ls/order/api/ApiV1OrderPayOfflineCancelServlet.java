/*
 * Accepts POST requests that cancel an offline payment. The body is read as an AccountingPayReq
 * and passed to offlinePayCancel on the lazily fetched OrderPayController. The result is sent back
 * with the negotiated content type and gzip flag. It uses the same body type as the offline save
 * servlet and differs only in the controller method it calls.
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

@Singleton
public class ApiV1OrderPayOfflineCancelServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayOfflineCancelServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * OrderPayController is reached through Lazy, so it is created on first use and not when the
     * servlet is constructed.
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    /**
     * The order of steps matters: the header is read and the content type set first, then the body
     * is decoded, then the cancel runs and its result is written.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException,
            ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // Used when the client sends no Expect-Content-Type value or sends only spaces.
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            // Cancel requests carry the same AccountingPayReq that offlinePay receives.
            AccountingPayReq accountingPayReq = RequestHelper.getRequestBody(
                    request, AccountingPayReq.class);
            ResponseHelper.sendResponse(contentType, response,
                    orderPayController.get().offlinePayCancel(accountingPayReq), RequestHelper
                    .isGzipSupport(request));
        } catch (Exception e) {
            // Any Exception, checked or unchecked, is turned into LSHttpException for the caller.
            throw new LSHttpException(e);
        }
    }
}
