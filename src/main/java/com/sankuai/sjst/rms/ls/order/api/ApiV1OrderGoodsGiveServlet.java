/*
 * Handles a POST whose body is read into a GoodsOperateReq and passed to the goods controller's
 * give operation, then writes the controller's result back. The Expect-Content-Type header chooses
 * the reply type, with UTF-8 JSON when the header is blank. That value is set on the response and
 * also handed to ResponseHelper, along with whether the client accepts gzip.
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
public class ApiV1OrderGoodsGiveServlet extends BaseServlet {

    @Inject
    protected Lazy<OrderGoodsController> orderGoodsController;

    @Inject
    ApiV1OrderGoodsGiveServlet() {
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        try {
            // 请求头解析
            String expectContentType = request.getHeader("Expect-Content-Type");
            if(StringUtils.isBlank(expectContentType)) {
                expectContentType = "application/json;charset=utf-8";
            }
            response.setContentType(expectContentType);

            GoodsOperateReq goodsOperateReq = RequestHelper.getRequestBody(request, GoodsOperateReq.class);
            ResponseHelper.sendResponse(expectContentType, response, orderGoodsController.get().give(goodsOperateReq)
                    , RequestHelper.isGzipSupport(request));
        } catch (Exception e) {
            // Checked and unchecked failures alike, from body parsing through the write, reach the
            // container as an LSHttpException that wraps the cause.
            throw new LSHttpException(e);
        }
    }

    @Override
    public String getModuleName() {
        return "order";
    }

}
