/*
 * Accepts POST requests that pay an order with coupons. doPost picks the response content type
 * from the Expect-Content-Type header and falls back to application/x-thrift. It reads the body as
 * a CouponPayReq, passes it to pay on the lazily fetched OrderCouponController, and sends the
 * result back, compressed with gzip when the request supports it. Any exception on that path is
 * rethrown wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A single instance serves every request, so doPost keeps all per-request data in local variables.
 */
@Singleton
public class ApiV1OrderPayCouponServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayCouponServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * Lazy defers creating the controller until the first get() call, which happens on the first
     * request and not when the servlet is built.
     */
    @Inject
    protected Lazy<OrderCouponController> orderCouponController;

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            // The content type is set before the body is written, because the servlet API ignores
            // it once the response is committed.
            response.setContentType(contentType);
            CouponPayReq couponPayReq = RequestHelper.getRequestBody(request,
                    CouponPayReq.class);
            ResponseHelper.sendResponse(contentType, response,
                    orderCouponController.get().pay(couponPayReq),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Failures from body decoding, from the controller and from writing all end up here as
            // a single exception type.
            throw new LSHttpException(e);
        }
    }
}
