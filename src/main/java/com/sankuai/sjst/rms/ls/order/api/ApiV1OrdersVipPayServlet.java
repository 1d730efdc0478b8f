/*
 * Takes a member payment. The POST body becomes a VipPayReq, OrderVipController.pay processes it,
 * and ResponseHelper sends the result encoded as Expect-Content-Type asks, JSON by default.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.VipPayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 会员支付
 */
@Singleton
public class ApiV1OrdersVipPayServlet extends BaseServlet {
    /**
     * Lazy keeps OrderVipController from being created along with the servlet; get() builds it
     * once and then returns the same instance.
     */
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipPayServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // This is set ahead of the body parse and the controller call, because content-type
            // changes are ignored once a servlet response is committed.
            resp.setContentType(expectContentType);

            VipPayReq vipPayReq = RequestHelper.getRequestBody(req, VipPayReq.class);

            // pay runs before sendResponse is entered; if it throws, nothing is written and the
            // catch wraps the error.
            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().pay(vipPayReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }
}
