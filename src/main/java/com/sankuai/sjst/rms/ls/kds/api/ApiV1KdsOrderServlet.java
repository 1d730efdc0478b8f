/*
 * Loads order data for a KDS client. POST reads the whole request body into an LsOrderRequest and
 * passes it to KdsController.loadOrder. The result is written with the content type from
 * Expect-Content-Type, defaulting to UTF-8 JSON. The controller is injected lazily, and any
 * exception in the handler is rethrown as LSHttpException.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.kds.facade.order.request.LsOrderRequest;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * kds相关接口，拉取订单信息
 */
@Singleton
public class ApiV1KdsOrderServlet extends BaseServlet {

    /**
     * Resolved on the first request, not when the servlet is built.
     */
    @Inject
    protected Lazy<KdsController> kdsController;

    @Inject
    ApiV1KdsOrderServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String contentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(contentType)) {
                contentType = "application/json;charset=utf-8";
            }
            // The content type is set before the body is parsed, so it is already in place even if
            // parsing fails.
            response.setContentType(contentType);
            //获取请求参数
            LsOrderRequest lsOrderRequest = RequestHelper.getRequestBody(request, LsOrderRequest.class);
            ResponseHelper.sendResponse(contentType, response, kdsController.get().loadOrder(lsOrderRequest), RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Also covers parse failures from getRequestBody and IOException from writing the
            // response.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "kds";
    }
}
