/*
 * Binds a member to an order: the POST body is parsed into a VipLoginReq and passed to
 * OrderVipController.bind, and the result is sent back. Unlike the JSON-default endpoints, a blank
 * Expect-Content-Type here falls back to application/x-thrift.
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
 * 绑定会员
 */
@Singleton
public class ApiV1OrdersVipBindServlet extends BaseServlet {
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipBindServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // Example: a request without the header gets a Thrift-encoded reply, while a
                // header of application/json;charset=utf-8 is used as given.
                expectContentType = "application/x-thrift";
            }
            resp.setContentType(expectContentType);

            // This reuses VipLoginReq, the same body type the login endpoint reads.
            VipLoginReq vipLoginReq = RequestHelper.getRequestBody(req, VipLoginReq.class);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().bind(vipLoginReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Every failure, including a parse error from getRequestBody, is wrapped in
            // LSHttpException.
            throw new LSHttpException(e);
        }
    }
}
