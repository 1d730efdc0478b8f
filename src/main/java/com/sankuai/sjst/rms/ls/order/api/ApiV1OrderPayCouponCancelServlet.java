/*
 * Serves a POST that cancels a coupon payment on an order. The body is read as a
 * CouponPayCancelReq and given to OrderCouponController.payCancel. The result is written in the
 * requested content type, or JSON in UTF-8 by default. Any exception is rethrown as an
 * LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;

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
public class ApiV1OrderPayCouponCancelServlet extends BaseServlet{

    /**
     * The coupon controller is held as a Lazy and obtained only when the first request arrives.
     */
    @Inject
    protected Lazy<OrderCouponController> orderCouponController;

    @Inject
    ApiV1OrderPayCouponCancelServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Unlike the other pay-cancel servlets, which default to Thrift, this one falls
                // back to JSON.
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // The local name payCancelReq holds a CouponPayCancelReq, not the PayCancelReq used by
            // the order pay servlets.
            CouponPayCancelReq payCancelReq = RequestHelper.getRequestBody(request,CouponPayCancelReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderCouponController.get().payCancel(payCancelReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
