/*
 * Serves a POST that unpacks order goods. It reads a GoodsOperateReq from the body and calls
 * OrderGoodsController.unpack with it. It then writes the result with the content type named by
 * Expect-Content-Type, or JSON if none is given. Every exception is rethrown as an
 * LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 服务端提供RPC服务
 */
@Singleton
@SuppressWarnings("all")
public class ApiV1OrderGoodsUnpackServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    /**
     * Empty and package-private; the controller field is filled by the members injector after
     * construction, not here.
     */
    @Inject
    ApiV1OrderGoodsUnpackServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                // For example, a request without the header is answered as
                // "application/json;charset=utf-8".
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            GoodsOperateReq goodsOperateReq = RequestHelper.getRequestBody(request,GoodsOperateReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().unpack(goodsOperateReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Wraps any failure, such as a body that does not parse as GoodsOperateReq, so the
            // caller sees one exception type.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
