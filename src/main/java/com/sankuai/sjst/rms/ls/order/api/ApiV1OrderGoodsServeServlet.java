/*
 * Serves a POST that runs the serve operation on order goods. It reads a GoodsOperateReq from the
 * body and hands it to OrderGoodsController.serve. It then sends the returned value with the
 * negotiated content type and optional gzip. Exceptions from parsing, the controller or writing
 * are all rethrown inside an LSHttpException.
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
public class ApiV1OrderGoodsServeServlet extends BaseServlet {

    /**
     * The controller is injected as a Lazy, so it is only created or looked up when the first
     * request arrives.
     */
    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsServeServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // The content type is fixed before the body is parsed, so it is already set even when
            // the controller call fails afterwards.
            response.setContentType(expectContentType);
            GoodsOperateReq goodsOperateReq = RequestHelper.getRequestBody(request,GoodsOperateReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().serve(goodsOperateReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Checked and unchecked exceptions alike end up here, so callers see one exception
            // type.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
