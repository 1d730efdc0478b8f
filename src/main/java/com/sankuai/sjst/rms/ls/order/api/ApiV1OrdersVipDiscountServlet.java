/*
 * Returns member discount data for an order. The POST body becomes a VipDiscountReq,
 * OrderVipController.discount computes the answer, and ResponseHelper writes it in the requested
 * media type, JSON unless Expect-Content-Type says otherwise.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 会员优惠
 */
@Singleton
public class ApiV1OrdersVipDiscountServlet extends BaseServlet {
    /**
     * Resolved on the first get(), so the controller is not built until a discount request
     * arrives; Dagger's Lazy then reuses that instance.
     */
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipDiscountServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            resp.setContentType(expectContentType);

            // Despite its name, vipLoginReq holds a VipDiscountReq parsed from the body.
            VipDiscountReq vipLoginReq = RequestHelper.getRequestBody(req, VipDiscountReq.class);

            // discount runs before sendResponse is entered, so a controller exception skips
            // writing and lands in the catch.
            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().discount(vipLoginReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }
}
