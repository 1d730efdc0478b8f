/*
 * Handles a POST that reads a GoodsOperateReq body and a cancel flag from the query string and
 * passes both to the goods controller's lined call, then writes the result back. The reply type
 * comes from the Expect-Content-Type header and defaults to UTF-8 JSON. That value is passed to
 * ResponseHelper with the gzip check, so the body matches the declared header.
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

@Singleton
public class ApiV1OrderGoodsLinedServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsLinedServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // 请求头解析
            String expectContentType = request.getHeader("Expect-Content-Type");
            if(StringUtils.isBlank(expectContentType)) {
                // 设置默认值
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);

            GoodsOperateReq goodsOperateReq = RequestHelper.getRequestBody(request, GoodsOperateReq.class);
            // 解析取消开关
            Boolean cancel = RequestHelper.getParameter(request.getParameter("cancel"), Boolean.class, false);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().lined(goodsOperateReq, cancel)
                    , RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Any failure, including a bad body or a bad flag, is rethrown wrapped in
            // LSHttpException.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
