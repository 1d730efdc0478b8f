/*
 * Cancels a member payment. The POST body is parsed into a VipPayBackReq,
 * OrderVipController.payCancel handles it, and the outcome is sent in the media type from
 * Expect-Content-Type, falling back to JSON.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 取消会员支付
 */
@Singleton
public class ApiV1OrdersVipPayCancelServlet extends BaseServlet {
    /**
     * This is the same controller type the pay endpoint uses; Lazy defers creating it until the
     * first request.
     */
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipPayCancelServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // Example: with no header the type is application/json;charset=utf-8, while a header
            // of application/x-thrift is kept and also passed to sendResponse.
            resp.setContentType(expectContentType);

            VipPayBackReq vipPayBackReq = RequestHelper.getRequestBody(req, VipPayBackReq.class);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().payCancel(vipPayBackReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Failures in parsing, cancelling or writing all leave this method as LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
