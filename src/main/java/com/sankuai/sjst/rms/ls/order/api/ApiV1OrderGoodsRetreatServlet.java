/*
 * Serves a POST that retreats order goods. The body is read as a GoodsOperateReq and passed to
 * OrderGoodsController.retreat. The result is written in the content type the client asked for, or
 * in JSON by default. A failure in any step comes back as an LSHttpException that wraps the cause.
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
public class ApiV1OrderGoodsRetreatServlet extends BaseServlet {

    /**
     * Resolved on first use through the Lazy and then kept for later requests on this singleton
     * servlet.
     */
    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsRetreatServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            // For example, with no header the reply type becomes "application/json;charset=utf-8".
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);
            GoodsOperateReq goodsOperateReq = RequestHelper.getRequestBody(request,GoodsOperateReq.class);
            // The result is gzipped only when RequestHelper reports that the request supports it;
            // the same content type string set above is passed along with the result.
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().retreat(goodsOperateReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
