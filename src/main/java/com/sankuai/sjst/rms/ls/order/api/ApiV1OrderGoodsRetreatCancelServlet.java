/*
 * Serves a POST that cancels a retreat of order goods. It picks the reply content type, reads the
 * body as a GoodsOperateReq, passes it to the controller's cancelRetreat and writes that result
 * back, gzipped when the request allows it. Any exception on the way is rethrown as an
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
public class ApiV1OrderGoodsRetreatCancelServlet extends BaseServlet {

    /**
     * A Lazy, so the controller is obtained on the first get() and the same one is reused
     * afterwards.
     */
    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsRetreatCancelServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            // A missing or empty Expect-Content-Type header falls back to JSON in UTF-8; any other
            // value is used as given.
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // Set before anything is written, since a committed servlet response no longer accepts
            // a new content type.
            response.setContentType(expectContentType);
            GoodsOperateReq goodsOperateReq = RequestHelper.getRequestBody(request,GoodsOperateReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().cancelRetreat(goodsOperateReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
