/*
 * Serves a POST that pays an order with a coupon. The body is read as CouponPayReqV2 and handed to
 * the coupon controller's pay, and the result is written back in the requested format with the
 * request's gzip-support flag. The controller is reached through a Dagger Lazy, so it is built
 * when the first payment arrives.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

@Singleton
public class ApiV2OrderPayCouponServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderCouponController> orderCouponController;

    @Inject
    ApiV2OrderPayCouponServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // This header picks the reply format and defaults to Thrift. Because it is handled
            // before the body, the response type is already set even when parsing then fails.
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            response.setContentType(contentType);

            CouponPayReqV2 param = RequestHelper.getRequestBody(request,
                    CouponPayReqV2.class);

            ResponseHelper.sendResponse(contentType, response,
                    orderCouponController.get().pay(param),
                    RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
