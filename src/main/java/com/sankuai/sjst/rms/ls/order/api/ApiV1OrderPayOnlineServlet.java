/*
 * Accepts a POST whose body is read as an OnlinePayTO, passes it to OrderPayController.onlinePay
 * and sends the result back encoded as the caller asked. It takes the same request type as the
 * save servlet but calls a different controller method. The controller is resolved lazily on first
 * use, and any exception is wrapped in LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 线上支付
 *
 */
@Singleton
public class ApiV1OrderPayOnlineServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderPayController> orderPayController;

    /**
     * The empty constructor lets Dagger create the servlet. The controller field is filled only
     * after this runs.
     */
    @Inject
    ApiV1OrderPayOnlineServlet() {

    }

    /**
     * 线上支付
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        try {
            // This header decides the response encoding, and thrift is used when it is blank. Keep
            // resp.setContentType and sendResponse on this same value.
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            resp.setContentType(contentType);
            OnlinePayTO onlinePayTO = RequestHelper.getRequestBody(req,
                    OnlinePayTO.class);
            ResponseHelper.sendResponse(contentType, resp,
                    orderPayController.get().onlinePay(onlinePayTO),
                    RequestHelper.isGzipSupport(req));
        } catch (Exception e) {
            // Every exception, checked or not, leaves this method as an LSHttpException and never
            // as its own type.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
