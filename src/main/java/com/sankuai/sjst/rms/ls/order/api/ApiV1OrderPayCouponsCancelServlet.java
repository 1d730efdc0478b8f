/*
 * Accepts POST requests whose body is a CouponPayBatchCancelReq and passes it to payBatchCancel on
 * the lazily fetched OrderCouponController. The reply is sent with the negotiated content type and
 * gzip flag. Content-type negotiation and error wrapping follow the same pattern as the single
 * coupon pay endpoint.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV1OrderPayCouponsCancelServlet extends BaseServlet {

    @Inject
    ApiV1OrderPayCouponsCancelServlet() {
        // no implementation
    }

    @Override
    public String getModuleName() {
        return "order";
    }

    /**
     * The same controller type as the coupon pay servlet, reached through Lazy so it is resolved
     * only on first use.
     */
    @Inject
    protected Lazy<OrderCouponController> orderCouponController;

    /**
     * Steps run in a fixed order: header, content type, decode, controller call, then write.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            // A missing header, an empty one, or one that is only spaces (for example "  ") counts
            // as blank and becomes application/x-thrift; a value such as "application/json" is
            // kept unchanged.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);
            // The whole batch arrives in one request body, not as separate parameters.
            CouponPayBatchCancelReq couponPayBatchCancelReq = RequestHelper.getRequestBody(
                    request, CouponPayBatchCancelReq.class);
            ResponseHelper.sendResponse(contentType, response,
                    orderCouponController.get().payBatchCancel(couponPayBatchCancelReq),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any Exception is caught, including checked IOException from the helpers, and
            // surfaces as LSHttpException; Errors are not caught.
            throw new LSHttpException(e);
        }
    }
}
