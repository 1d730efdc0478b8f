/*
 * Accepts a POST whose body is read as an OfflineVoucherPayCancelReq, hands it to
 * OrderVoucherController.payCancel and writes the returned value back. Unlike the order pay
 * servlets, it falls back to JSON in UTF-8 and not thrift when the caller names no content type.
 * The controller is resolved lazily through field injection, and any exception is rethrown as
 * LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 抵用券业务撤消
 */
@Singleton
public class ApiV1OrderPayVoucherCancelServlet extends BaseServlet {

    /**
     * Set by ApiV1OrderPayVoucherCancelServlet_MembersInjector after construction, which is why it
     * is not private.
     */
    @Inject
    protected Lazy<OrderVoucherController> orderVoucherController;

    @Inject
    ApiV1OrderPayVoucherCancelServlet() {

    }

    /**
     * 抵用券业务撤消
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        try {
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                // This default is also passed to resp.setContentType and sendResponse, so the response format
                // changes with it.
                contentType = "application/json;charset=utf-8";
            }
            resp.setContentType(contentType);
            OfflineVoucherPayCancelReq request = RequestHelper.getRequestBody(
                    req, OfflineVoucherPayCancelReq.class);
            ResponseHelper.sendResponse(contentType, resp,
                    orderVoucherController.get().payCancel(request),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Every exception raised in the try leaves as an LSHttpException and not as its own
            // type.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
