/*
 * Handles vip payment over HTTP POST: parses a VipPayReqV2 body, calls OrderVipController.payV2
 * and writes its result, gzipped when the client supports it. The Expect-Content-Type header
 * selects the encoding, with JSON as the fallback.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 会员支付 v2（按云端会员交易号确认余额、积分与券的支付）
 */
@Singleton
public class ApiV2OrdersVipPayServlet extends BaseServlet {

    /**
     * Lazy, so OrderVipController is not built until the first payment request.
     */
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV2OrdersVipPayServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Differs from the cancel servlet, which falls back to Thrift.
                expectContentType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectContentType);

            VipPayReqV2 vipPayReq = RequestHelper.getRequestBody(req, VipPayReqV2.class);

            ResponseHelper.sendResponse(expectContentType, resp, orderVipController.get().payV2(vipPayReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Wraps every exception, so callers see one error type from this endpoint.
            throw new LSHttpException(e);
        }
    }
}
