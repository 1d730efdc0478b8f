/*
 * Serves a POST that urges order goods. The body becomes a GoodsOperateReq that is passed to
 * OrderGoodsController.urge. The returned value goes back in the requested content type, with gzip
 * when the request supports it. Errors from any step reach the caller only as an LSHttpException.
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
public class ApiV1OrderGoodsUrgeServlet extends BaseServlet {

    /**
     * Lazy, so the controller is requested once on first use and that same instance serves later
     * requests.
     */
    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsUrgeServlet() {  }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            String expectContentType = request.getHeader("Expect-Content-Type");
            if (StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            // Must run before sendResponse writes the body, because the content type cannot change
            // once the response is committed.
            response.setContentType(expectContentType);
            GoodsOperateReq goodsOperateReq = RequestHelper.getRequestBody(request,GoodsOperateReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().urge(goodsOperateReq),RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any exception, checked or not, is wrapped here, so callers see one exception type.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }
}
