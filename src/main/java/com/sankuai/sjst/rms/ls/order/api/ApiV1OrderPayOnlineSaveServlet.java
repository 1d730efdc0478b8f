/*
 * Accepts a POST whose body is read as an OnlinePayTO, hands it to
 * OrderPayController.saveOnlinePay and writes the returned value back in the caller's chosen
 * encoding. The controller sits behind a Dagger Lazy set by field injection, so nothing is
 * resolved until the first request. Exceptions from reading the body, saving or writing are all
 * rethrown as LSHttpException.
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
 * 线上支付存储
 *
 */
@Singleton
public class ApiV1OrderPayOnlineSaveServlet extends BaseServlet {

    /**
     * Assigned after construction by field injection, so it is still null inside the constructor.
     * It stays non-private so the injector can reach it.
     */
    @Inject
    protected Lazy<OrderPayController> orderPayController;

    @Inject
    ApiV1OrderPayOnlineSaveServlet() {

    }

    /**
     * 线上支付存储
     * @param req 请求
     * @param resp 响应
     * @throws IOException
     * @throws ServletException
     */
    public void doPost(HttpServletRequest req, HttpServletResponse resp)
            throws IOException, ServletException {
        try {
            // The caller picks the encoding through this header, with thrift as the fallback.
            // resp.setContentType and sendResponse must both receive this same value.
            String contentType = req.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/x-thrift";
            }
            // The content type is set before sendResponse writes anything, because a servlet
            // response ignores it once the response is committed.
            resp.setContentType(contentType);
            OnlinePayTO onlinePayTO = RequestHelper.getRequestBody(req,
                    OnlinePayTO.class);
            ResponseHelper.sendResponse(contentType, resp,
                    orderPayController.get().saveOnlinePay(onlinePayTO),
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
