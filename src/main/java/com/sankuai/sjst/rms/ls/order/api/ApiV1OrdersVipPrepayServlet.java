/*
 * Starts a member prepayment: the POST body is read as a VipPrePayReq and passed to
 * OrderVipController.prepay. A blank Expect-Content-Type defaults to application/x-thrift here,
 * not JSON, so a client that wants JSON must send the header.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 会员预付
 */
@Singleton
public class ApiV1OrdersVipPrepayServlet extends BaseServlet {
    @Inject
    protected Lazy<OrderVipController> orderVipController;

    @Override
    public String getModuleName() {
        return "order";
    }

    @Inject
    ApiV1OrdersVipPrepayServlet() {
    }

    public void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException, ServletException {
        try {
            String expectContentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // This matches the bind endpoint's default. The chosen value goes both to
                // setContentType and to sendResponse, so the header and the encoding match.
                expectContentType = "application/x-thrift";
            }
            resp.setContentType(expectContentType);

            // Body parsing happens inside the try, so a malformed body surfaces as
            // LSHttpException.
            VipPrePayReq vipPrePayReq = RequestHelper.getRequestBody(req, VipPrePayReq.class);

            ResponseHelper.sendResponse(expectContentType, resp,
                    orderVipController.get().prepay(vipPrePayReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Parse, prepay and write errors all leave through this one wrapper.
            throw new LSHttpException(e);
        }
    }
}
