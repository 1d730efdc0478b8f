/*
 * Logs a member into an order. The POST body is read as a VipLoginReq and given to
 * OrderVipController.login, and the result is written back in the type named by
 * Expect-Content-Type, JSON when that header is blank.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 登陆会员
 */
@Singleton
public class ApiV1OrdersVipLoginServlet extends BaseServlet {
    /**
     * Dagger's Lazy delays creating OrderVipController until the first login call, and returns the
     * same instance afterwards.
     */
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipLoginServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // This must come before sendResponse, because a servlet ignores content-type changes
            // after the response is committed.
            resp.setContentType(expectContentType);

            VipLoginReq vipLoginReq = RequestHelper.getRequestBody(req, VipLoginReq.class);

            // Arguments are evaluated left to right: login runs, then isGzipSupport, and only then
            // does sendResponse start writing.
            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().login(vipLoginReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Every exception is rethrown as LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
