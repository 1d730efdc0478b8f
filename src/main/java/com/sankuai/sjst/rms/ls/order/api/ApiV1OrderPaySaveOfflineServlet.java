/*
 * Accepts a POST whose body is read as a whole OrderTO, passes it to
 * OrderPayController.saveOfflinePay and writes the returned value back in the caller's encoding.
 * Unlike the online servlets, the body is an order object and not a payment object. The controller
 * is resolved lazily through field injection, and any failure becomes LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 线下支付存储
 *
 */
@Singleton
public class ApiV1OrderPaySaveOfflineServlet extends BaseServlet {

    /**
     * Non-private so that field injection can set it after the constructor runs.
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    @Inject
    ApiV1OrderPaySaveOfflineServlet() {

    }

    /**
     * 线下支付处理
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    @Deprecated
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        // Every step sits inside the try, so errors from the header, the parsing, the controller
        // and the write all reach the same catch.
        try {
            // The encoding comes from this header, with thrift as the blank fallback. resp.setContentType and
            // sendResponse share this one value.
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            resp.setContentType(contentType);
            OrderTO orderTO = RequestHelper.getRequestBody(req, OrderTO.class);
            ResponseHelper.sendResponse(contentType, resp,
                    orderPayController.get().saveOfflinePay(orderTO),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    /**
     * Returns the same "order" module tag as each of the other servlets here.
     */
    @Override
    public String getModuleName() {
        return "order";
    }

}
