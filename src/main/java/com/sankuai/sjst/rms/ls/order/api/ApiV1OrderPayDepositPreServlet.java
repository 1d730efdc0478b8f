/*
 * Accepts POST requests that prepay a deposit. The body is read as a DepositPrePayReq and passed
 * to prepay on the lazily fetched OrderDepositController. The result is sent back using the
 * Expect-Content-Type header, which defaults to application/x-thrift, and the request's gzip
 * support. Exceptions come out as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrderPayDepositPreServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayDepositPreServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * Filled by ApiV1OrderPayDepositPreServlet_MembersInjector. The controller is the same type
     * used by the deposit pay and deposit cancel servlets.
     */
    @Inject
    protected Lazy<OrderDepositController> orderDepositController;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // A blank header, meaning null, empty or only spaces, selects application/x-thrift;
            // any other value is used exactly as sent.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            // The request type here is DepositPrePayReq, unlike the deposit pay servlet, which
            // uses DepositPayReq.
            DepositPrePayReq depositPrePayReq = RequestHelper.getRequestBody(
                    request, DepositPrePayReq.class);
            ResponseHelper.sendResponse(contentType, response,
                    orderDepositController.get().prepay(depositPrePayReq),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Decoding, prepay and writing errors all leave doPost as LSHttpException.
            throw new LSHttpException(e);
        }
    }

}
