/*
 * Serves a POST that transfers order goods. The body is read as a GoodsTransferReq and given to
 * OrderGoodsController.transfer. The result is written back in the requested content type, or JSON
 * by default, gzipped when the request supports it. Any exception is wrapped in an
 * LSHttpException.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.sever.http.exception.LSHttpException;
import com.sankuai.sjst.local.sever.http.helper.RequestHelper;
import com.sankuai.sjst.local.sever.http.helper.ResponseHelper;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;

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
public class ApiV1OrderGoodsTransferServlet extends BaseServlet {

    /**
     * Shared with the other goods servlets by type; here only transfer is called on it, through
     * get() on each request.
     */
    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsTransferServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            // Without this header, or with an empty one, the reply falls back to JSON in UTF-8.
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            // This endpoint expects a GoodsTransferReq body, not the GoodsOperateReq read by the
            // retreat, serve, unpack and urge servlets.
            GoodsTransferReq goodsTransferReq = RequestHelper.getRequestBody(request,GoodsTransferReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().transfer(goodsTransferReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
