/*
 * Accepts POST requests that cancel an on-account payment. The body is read as an
 * OnaccountPayCancelReq and passed to payCancel on the lazily fetched OrderOnAccountController.
 * The result is returned using the negotiated content type, which defaults to
 * application/x-thrift, and the request's gzip support. Any exception is rethrown wrapped in
 * LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPayCancelReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrderPayOnaccountCancelServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayOnaccountCancelServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * Uses a separate controller from the coupon, deposit and offline endpoints, obtained through
     * Lazy on first use.
     */
    @Inject
    protected Lazy<OrderOnAccountController> orderOnAccountController;

    /**
     * Runs in this order: choose the content type, set it, decode the body, cancel, write the
     * result.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // Null, empty or whitespace-only header values all fall back to application/x-thrift.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            // The cancel details come only from the request body; no URL parameters are read.
            OnaccountPayCancelReq onaccountPayCancelReq = RequestHelper.getRequestBody(
                    request, OnaccountPayCancelReq.class);
            ResponseHelper.sendResponse(contentType, response,
                    orderOnAccountController.get().payCancel(onaccountPayCancelReq),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Every Exception from decoding, cancelling or writing is turned into LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
