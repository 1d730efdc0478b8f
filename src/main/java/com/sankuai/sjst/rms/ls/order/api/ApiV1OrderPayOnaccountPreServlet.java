/*
 * Accepts a POST whose body is read as an OnaccountPrePayReq, passes it to
 * OrderOnAccountController.prepay and writes the returned value back in the encoding the caller
 * asked for. The controller is reached through a Dagger Lazy field that is filled by field
 * injection, so it is looked up on first use and not when the servlet is built. Any exception
 * along the way is rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 挂帐支付预处理
 */
@Singleton
public class ApiV1OrderPayOnaccountPreServlet extends BaseServlet {

    /**
     * Protected rather than private so that the injector in this package can assign it. Its get()
     * resolves the controller once and then returns that same instance.
     */
    @Inject
    protected Lazy<OrderOnAccountController> orderOnAccountController;

    @Inject
    ApiV1OrderPayOnaccountPreServlet() {

    }

    /**
     * 挂帐支付预处理
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        // All state stays in local variables, so the single shared instance can serve concurrent
        // requests.
        try {
            // The caller picks the response encoding through this header. The same value goes to
            // resp.setContentType and to sendResponse, so change both together.
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            resp.setContentType(contentType);
            OnaccountPrePayReq onaccountPrePayReq = RequestHelper.getRequestBody(
                    req, OnaccountPrePayReq.class);
            ResponseHelper.sendResponse(contentType, resp,
                    orderOnAccountController.get().prepay(onaccountPrePayReq),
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
