/*
 * Accepts POST requests that pay a deposit. doPost reads the body as a DepositPayReq and passes it
 * to pay on the lazily fetched OrderDepositController. It then sends the result back with the
 * content type from Expect-Content-Type, which defaults to application/x-thrift, and with gzip
 * when the request supports it. Any exception is rethrown wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.DepositPayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Shared across requests, so nothing request-specific is stored in fields.
 */
@Singleton
public class ApiV1OrderPayDepositPayServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayDepositPayServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * Filled by ApiV1OrderPayDepositPayServlet_MembersInjector. The first get() creates the
     * controller and later calls reuse it.
     */
    @Inject
    protected Lazy<OrderDepositController> orderDepositController;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // The client names the format it wants in this header, and the same value is used for
            // both the response header and the encoding of the result.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            // Set before any output, because the servlet API ignores a content type once the
            // response has been committed.
            response.setContentType(contentType);
            DepositPayReq depositPayReq = RequestHelper.getRequestBody(request,
                    DepositPayReq.class);
            ResponseHelper.sendResponse(contentType, response,
                    orderDepositController.get().pay(depositPayReq),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Wraps any Exception thrown during decoding, payment or writing.
            throw new LSHttpException(e);
        }
    }
}
