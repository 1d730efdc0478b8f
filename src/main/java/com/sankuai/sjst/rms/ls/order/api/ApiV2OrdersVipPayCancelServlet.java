/*
 * Handles vip pay cancellation over HTTP POST: reads a VipPayBackReq body, passes it to
 * OrderVipController.payCancelV2 and writes the result in the negotiated content type. Unlike the
 * v2 pay servlet, the default encoding here is Thrift rather than JSON.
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
 * 会员支付撤销 v2（逐笔返回余额、积分与券的撤销结果）
 */
@Singleton
public class ApiV2OrdersVipPayCancelServlet extends BaseServlet {

    /**
     * Lazy, so the controller is built on the first request.
     */
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    /**
     * Module name shared with the other order servlets.
     */
    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV2OrdersVipPayCancelServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Used when Expect-Content-Type is blank; callers that want JSON must send the
                // header.
                expectContentType = "application/x-thrift";
            }
            resp.setContentType(expectContentType);

            VipPayBackReq vipPayBackReq = RequestHelper.getRequestBody(req, VipPayBackReq.class);

            ResponseHelper.sendResponse(expectContentType, resp, orderVipController.get().payCancelV2(vipPayBackReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Any failure, including body parsing, surfaces as LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
