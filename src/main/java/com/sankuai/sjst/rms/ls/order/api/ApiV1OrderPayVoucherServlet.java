/*
 * Accepts a POST whose body is read as an OfflineVoucherPayReq, passes it to
 * OrderVoucherController.pay and writes the returned value back. When the caller sends no usable
 * content type, it answers in UTF-8 JSON, as the voucher cancel servlet does, and not in thrift.
 * The controller comes through a Dagger Lazy set by field injection, and any failure is rethrown
 * as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 抵用券支付
 */
@Singleton
public class ApiV1OrderPayVoucherServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderVoucherController> orderVoucherController;

    @Inject
    ApiV1OrderPayVoucherServlet() {

    }

    /**
     * 抵用券支付
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        try {
            String contentType = req.getHeader("Expect-Content-Type");
            // Any value the caller supplies is passed as is to both the response header and the
            // encoder.
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            // Set ahead of sendResponse so the header is in place before any output is written.
            resp.setContentType(contentType);
            OfflineVoucherPayReq offlineVoucherPayReq = RequestHelper.getRequestBody(
                    req, OfflineVoucherPayReq.class);
            ResponseHelper.sendResponse(contentType, resp,
                    orderVoucherController.get().pay(offlineVoucherPayReq),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
